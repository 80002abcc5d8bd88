/*
 * Lists the categories from GetData's static list, filled earlier by getAllData, as alternating
 * orange and yellow rows inside a container rectangle that scrolls vertically. Scene touches go to
 * a ScrollDetector, which moves the container and sets or clears isScrolling. A release on a row's
 * sprite or label, while not scrolling, stores the category in Constant.CHOOSEN_CATEGORY and
 * GetData and switches to the puzzle-building scene. The constructor also starts looping
 * background music when sound is on.
 */
package com.example.wordsearch2.scenes;

import com.example.wordsearch2.MainActivity;
import com.example.wordsearch2.Manager.AudioManager;
import com.example.wordsearch2.Manager.DataManager;
import com.example.wordsearch2.Manager.TextureManager;
import com.example.wordsearch2.common.Constant;
import com.example.wordsearch2.common.GridArrayCreator;
import com.example.wordsearch2.database.GetData;

import java.util.ArrayList;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.input.touch.detector.ScrollDetector;

/**
 * Vertical scrolling list of categories. Releasing a touch on a row opens the puzzle build for that
 * category.
 */
public class CategorySelectScene extends Scene implements Scene.IOnAreaTouchListener,
		Scene.IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener {

	float x1, y1;
	private Sprite frame;
	TextureManager textureManager;
	ArrayList<String> category = new ArrayList<String>();
	MainActivity mainActivity;
	static String choosenCategory = "";
	static char[] gameMetrix = new char[Constant.GRID_HEIGHT
			* Constant.GRID_WEIDTH];
	static ArrayList<String> Names = new ArrayList<String>();
	GridArrayCreator gridArrayCreator;
	GetData getData;
	private ScrollDetector mScrollDetector;
	private Rectangle container;
	DataManager dataManager;
	private boolean isScrolling = false;
	AudioManager audioManager;

	public CategorySelectScene(final TextureManager textureManager,
			final MainActivity mainActivity, final DataManager dataManager,
			AudioManager audioManager) {
		setUserData(Constant.CATEGORY_SELECT_SCENE);
		this.mainActivity = mainActivity;
		this.textureManager = textureManager;
		this.dataManager = dataManager;
		this.audioManager = audioManager;

		getData = new GetData();
		gridArrayCreator = new GridArrayCreator();

		category = getData.getAllCategory();
		Sprite[] backGround = new Sprite[category.size()];
		Text[] categorynames = new Text[category.size()];
		mScrollDetector = new ScrollDetector(this);
		this.setOnSceneTouchListener(this);
		this.setOnAreaTouchListener(this);
		Sprite ChooseCategory = new Sprite(Constant.CAMERA_WIDTH / 2
				- textureManager.selectCategory.getWidth() / 2, 110,
				textureManager.selectCategory.deepCopy());
		// The container is one row wide and 100 rows tall, whatever the number of categories; that
		// height sets the lower scroll bound in onScroll.
		container = new Rectangle(0,
				150,
				textureManager.orangeCubeRegion.getWidth() * 1,
				textureManager.orangeCubeRegion.getHeight() * 100) {
			// Each frame, x and y are clamped to at most 0, so the container never moves right of
			// or below its origin.
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
				if (getX() > 0) {
					this.setPosition(0, this.getY());
				}
				if (getY() > 0) {
					this.setPosition(this.getX(), 0);

				}
				super.onManagedUpdate(pSecondsElapsed);
			}

		};
		container.setAlpha(0f);
		attachChild(container);

		final int size = category.size();
		int pY = 155;
		// Rows start at y 155 and step down by the orange row height; even indexes are orange and
		// odd ones yellow. Both the sprite and the label carry the category name as user data,
		// which onAreaTouched reads back.
		for (int j = 0; j < size; j++) {
			if (j % 2 == 0) {
				backGround[j] = new Sprite(0, pY,
						textureManager.orangeCubeRegion.deepCopy());
			} else {
				backGround[j] = new Sprite(0, pY,
						textureManager.yellowCubeRegion.deepCopy());
			}

			categorynames[j] = new Text(80, pY + 10,
					textureManager.cellFonts, category.get(j));
			backGround[j].setUserData(category.get(j));
			categorynames[j].setUserData(category.get(j));
			container.attachChild(backGround[j]);
			container.attachChild(categorynames[j]);
			// Z-index -1 places the row behind its label once sortChildren reorders the container.
			backGround[j].setZIndex(-1);
			categorynames[j].setZIndex(0);
			registerTouchArea(categorynames[j]);
			registerTouchArea(backGround[j]);
			categorynames[j].setZIndex(0);
			container.sortChildren();
			pY += textureManager.orangeCubeRegion.getHeight();
		}

		// The frame and title are attached after the container, so they draw above the scrolling
		// rows.
		frame = new Sprite(0, 0, textureManager.selectCategoryBg.deepCopy());
		attachChild(frame);
		attachChild(ChooseCategory);

		// If audioManager is null or sound is already off, Constant.isSoundOn is set to false.
		if (audioManager != null && Constant.isSoundOn) {

			AudioManager.bgMusic.play();
			AudioManager.bgMusic.setLooping(true);
			Constant.isSoundOn = true;

		} else {
			Constant.isSoundOn = false;
		}

	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {

		String str;
		// Only a release while isScrolling is false selects a category; down and move events
		// return false.
		if (pSceneTouchEvent.isActionUp() && !isScrolling) {
			if (pTouchArea instanceof Text) {
				Text label = (Text) pTouchArea;

				str = label.getUserData().toString();
				// Constant.CHOOSEN_CATEGORY is the name GetData.getDatacatogorieswise and
				// getSpecificTime query. setCategory feeds the upper-cased name from getCategory.
				Constant.CHOOSEN_CATEGORY = str;
				getData.setCategory(str);

				if (audioManager != null && Constant.isSoundOn
						&& AudioManager.bgMusic.isPlaying()) {

					AudioManager.bgMusic.pause();

				}

				mainActivity.setScene(Constant.BUILDING_PUZZEL);
				return true;

			} else if (pTouchArea instanceof Sprite) {

				Sprite sprite = (Sprite) pTouchArea;
				str = sprite.getUserData().toString();
				Constant.CHOOSEN_CATEGORY = str;

				getData.setCategory(str);
				if (audioManager != null && Constant.isSoundOn
						&& AudioManager.bgMusic.isPlaying()) {

					AudioManager.bgMusic.pause();

				}

				mainActivity.setScene(Constant.BUILDING_PUZZEL);

				return true;

			}

			this.y1 = pTouchAreaLocalY;

		}
		return false;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {

		// Every scene touch is passed to the detector; returning false leaves the event unhandled.
		this.mScrollDetector.onTouchEvent(pSceneTouchEvent);

		return false;
	}

	@Override
	public void onScroll(ScrollDetector pScollDetector, TouchEvent pTouchEvent,
			float pDistanceX, float pDistanceY) {

		System.out.println("");

		// isScrolling is set on down and on move and cleared on up; onAreaTouched reads it to
		// ignore releases while it is set.
		if (pTouchEvent.isActionDown()) {
			isScrolling = true;

		}
		if (pTouchEvent.isActionUp()) {
			isScrolling = false;

		}

		if (pTouchEvent.isActionMove()) {
			// Scrolling applies only when the container is at least as wide or as tall as the
			// camera.
			if (container.getWidth() >= Constant.CAMERA_WIDTH
					|| container.getHeight() >= Constant.CAMERA_HEIGHT) {

				isScrolling = true;
				// Moves the container by the drag distance but stops it at y 0, the top of the
				// list.
				if (container.getY() + pDistanceY <= 0) {
					container.setPosition(0f, container.getY() + pDistanceY);
				} else {
					container.setPosition(0f, 0f);
				}

				// Lower bound on Y; e.g. with 80 px rows the height is 8000 and the bound is
				// -(8000 + 155 + 83 - 1024) = -7214. Past it, Y is pinned to the bound.
				if (container.getY() <= -(container.getHeight()
						+ 155 + 83 - Constant.CAMERA_HEIGHT)){
					container.setPosition(0f,-(container.getHeight()
							  +155+83 -Constant.CAMERA_HEIGHT));
				}

			}
		}

	}


}
