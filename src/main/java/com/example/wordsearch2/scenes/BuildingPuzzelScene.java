/*
 * Shows a dimmed overlay with a loading sprite. A 0.5-second timer then fetches the chosen
 * category's words, builds the letter grid from them and switches to the game scene. The words,
 * grid and category are static fields, so another instance, such as one made with the no-argument
 * constructor, returns through its getters what the last build produced.
 */
package com.example.wordsearch2.scenes;

import com.example.wordsearch2.MainActivity;
import com.example.wordsearch2.Manager.TextureManager;
import com.example.wordsearch2.common.Constant;
import com.example.wordsearch2.common.GridArrayCreator;
import com.example.wordsearch2.database.DBAdepter;
import com.example.wordsearch2.database.GetData;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;

/**
 * Loading overlay that builds the puzzle for the chosen category, then switches to the game scene.
 */
public class BuildingPuzzelScene extends Scene {


	private MainActivity mainActivity;
	private TextureManager textureManager;
	Sprite loading;
	GridArrayCreator gridArrayCreator;
	static ArrayList<String> Names = new ArrayList<String>();
	GetData getData;
	DBAdepter dba;
	static String choosenCategory = "";
	static char[] gameMetrix = new char[Constant.GRID_HEIGHT
			* Constant.GRID_WEIDTH];

	public BuildingPuzzelScene(final TextureManager textureManager,
			final MainActivity mainActivity) {
System.out.println("here in building puzzel Scene");
		setUserData(Constant.BUILDING_PUZZEL);

		this.mainActivity = mainActivity;
		this.textureManager = textureManager;
		gridArrayCreator = new GridArrayCreator();
		getData = new GetData();
		dba = new DBAdepter(mainActivity);

		// A half-transparent white rectangle covers the whole camera behind the centered loading
		// sprite.
		Rectangle rect = new Rectangle(0, 0, Constant.CAMERA_WIDTH, Constant.CAMERA_HEIGHT);
		rect.setAlpha(0.5f);
		rect.setColor(1, 1, 1);
		this.attachChild(rect);
		loading = new Sprite(
				Constant.CAMERA_WIDTH / 2 - textureManager.loadingpuzzelRegion.getWidth() / 2,
				Constant.CAMERA_HEIGHT / 2 - textureManager.loadingpuzzelRegion.getHeight() / 2,
				textureManager.loadingpuzzelRegion);
		this.attachChild(loading);

		System.out.println("sending no of spelling "+Constant.NO_OF_SPELLINGS);
		this.registerUpdateHandler(new TimerHandler(0.5f,
				new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						Names=getData
								.getDatacatogorieswise(mainActivity, dba,
										Constant.NO_OF_SPELLINGS);
						System.out.println("Received Names with size"+Names.size());
			           choosenCategory = getData.getCategory();				
			        // The grid is built before Names is cleared. Afterwards Names refers to the
			        // same list object as GridArrayCreator.successfullyAdded, so getSpellings
			        // returns that list rather than the fetched words.
			        gameMetrix = gridArrayCreator.getGamePlayMetrix(Names);
			        Names.clear();
					Names = GridArrayCreator.successfullyAdded;
						// Unregistering its own handler makes the build run once.
						BuildingPuzzelScene.this
								.unregisterUpdateHandler(pTimerHandler);
						System.out.println("here in bscene");
						mainActivity.setScene(Constant.GAME_SCENE);
					}

				}));

	}

	/**
	 * Creates a scene with no overlay or timer; its getters still read the static results.
	 */
	public BuildingPuzzelScene() {
	}


	public ArrayList<String> getSpellings() {
		System.out.println(Names.size()+"in different class");
		return Names;
	}

	public char[] getGameMatrix() {

		return gameMetrix;
	}
	public String getChoosenCategory() {

		return choosenCategory;
	}
}
