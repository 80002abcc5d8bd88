/*
 * Builds the end-of-puzzle screen from values the game left in Constant: the player's time, plus
 * either a new-record message or the stored lowest time, picked by Constant.beatRecord. Two tagged
 * buttons lead on: Play Again asks MainActivity for the puzzle-building scene and New Category for
 * the category select scene, each pausing playing music first. As in the difficulty menu, a press
 * scales a button to 1.2 and a release anywhere in the scene brings it back to 1.0.
 */
package com.example.wordsearch2.scenes;

import com.example.wordsearch2.MainActivity;
import com.example.wordsearch2.Manager.AudioManager;
import com.example.wordsearch2.Manager.DataManager;
import com.example.wordsearch2.Manager.TextureManager;
import com.example.wordsearch2.common.Constant;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.util.GLHelper;

public class GameOverScene extends Scene implements Scene.IOnAreaTouchListener,
		Scene.IOnSceneTouchListener {
	MainActivity mainActivity;
	TextureManager textureManager;
	DataManager dataManager;
	AudioManager audioManager;
	Sprite puzzelComplete,PlayAgain,newCategory,star,star1;
	/**
	 * Built in the constructor with the same managers; scene changes here go through
	 * MainActivity.setScene by id.
	 */
	CategorySelectScene categorySelectScene;

	public GameOverScene(TextureManager textureManager,
			MainActivity mainActivity, DataManager dataManager,
			AudioManager audioManager) {
		this.mainActivity = mainActivity;
		this.textureManager = textureManager;
		this.dataManager = dataManager;
		this.audioManager = audioManager;
		categorySelectScene = new CategorySelectScene(textureManager,
				mainActivity, dataManager, audioManager);
		setUserData(2);
		/**
		 * Dithered sprite background
		 * */
		SpriteBackground bg = new SpriteBackground(new Sprite(0, 0,
				Constant.CAMERA_WIDTH, Constant.CAMERA_HEIGHT,
				textureManager.gameoverbg.deepCopy()) {
			@Override
			protected void onInitDraw(GL10 pGL) {
				GLHelper.enableDither(pGL);
				super.onInitDraw(pGL);
			}
		});
		setBackground(bg);
		// Music starts only if sound was already on; in every other case the flag is set false.
		if (audioManager != null && Constant.isSoundOn) {
			AudioManager.bgMusic.play();
			AudioManager.bgMusic.setLooping(true);
			Constant.isSoundOn = true;
		} else
			Constant.isSoundOn = false;
		
		// x = 300 - width / 2 centres an element on x = 300; for a 400 px wide title that gives x
		// = 100.
		puzzelComplete = new Sprite(
				300-textureManager.puzzelCompleteRegion.getWidth()/2,81,
				textureManager.puzzelCompleteRegion.deepCopy());
		
		// Text positions are offsets from the title's left edge, so they stay lined up with it
		// whatever its width.
		Text msg = new Text(300-textureManager.puzzelCompleteRegion.getWidth()/2+120,346,textureManager.gamecompleteScore,"Your Time");
		Text youText = new Text(300-textureManager.puzzelCompleteRegion.getWidth()/2+160,386,textureManager.gamecompleteScore,Constant.userTime);
		
		/**
		 * If user beats the previous record, show "It's a lowest time" in the game over screen
		 * otherwise display lowest record in database
		 */
		Text dbText;
		// On a new record two lines read "It's a" / "lowest time"; otherwise a "Lowest Time" label
		// sits above Constant.DbTime, both near y = 500.
		if(Constant.beatRecord){
			dbText = new Text(300-textureManager.puzzelCompleteRegion.getWidth()/2+165,496,textureManager.gamecompleteScore,"It's a ");
			Text record = new Text(300-textureManager.puzzelCompleteRegion.getWidth()/2+120,536,textureManager.gamecompleteScore,"lowest time");
			this.attachChild(record);
		}else{
		Text msg1 = new Text(300-textureManager.puzzelCompleteRegion.getWidth()/2+110,506,textureManager.gamecompleteScore,"Lowest Time");
		dbText = new Text(300-textureManager.puzzelCompleteRegion.getWidth()/2+165,546,textureManager.gamecompleteScore,Constant.DbTime);
		this.attachChild(msg1);
		}
		
		PlayAgain = new Sprite(300-textureManager.playAgainRegion.getWidth()/2,656,textureManager.playAgainRegion.deepCopy());
		PlayAgain.setUserData("playAgain");
		registerTouchArea(PlayAgain);
		// Uses the Play Again width for x so both buttons share a left edge.
		newCategory = new Sprite(300-textureManager.playAgainRegion.getWidth()/2,756,textureManager.newCategoryRegion.deepCopy());
		newCategory.setUserData("newCategory");
		registerTouchArea(newCategory);
		// Two stars flank the record text, 180 px either side of the centre at y = 496.
		star = new Sprite(
				300-textureManager.starRegion.getWidth()/2-180,
				496,
				textureManager.starRegion.deepCopy());
		star1 = new Sprite(
				300-textureManager.starRegion.getWidth()/2+180,
				496,
				textureManager.starRegion.deepCopy());
		// Children draw in attach order, so later ones are drawn over earlier ones where they
		// overlap.
		this.attachChild(PlayAgain);
		this.attachChild(newCategory);
		this.attachChild(puzzelComplete);
		this.attachChild(star);
		this.attachChild(star1);
		this.attachChild(youText);
		this.attachChild(dbText);
		this.attachChild(msg);
		this.setOnAreaTouchListener(this);
		this.setOnSceneTouchListener(this);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown() && pTouchArea instanceof Sprite) {

			Sprite incomingSprite = (Sprite) pTouchArea;
			incomingSprite.setScale(1.2f);
		}
		if (pSceneTouchEvent.isActionUp() && pTouchArea instanceof Sprite) {
			Sprite incomingSprite = (Sprite) pTouchArea;
			
			/*** Check for Play Again Sprite Touch ***/
			if (incomingSprite.getUserData() == "playAgain") {
				if (audioManager != null
						&& Constant.isSoundOn
						&& AudioManager.bgMusic.isPlaying()) {
					AudioManager.bgMusic.pause();
				}
				mainActivity.setScene(Constant.BUILDING_PUZZEL);
			}
			
			/*** Check for New Category Sprite Touch ***/
			
			if (incomingSprite.getUserData() == "newCategory") {
				if (audioManager != null
						&& Constant.isSoundOn
						&& AudioManager.bgMusic.isPlaying()) {
					AudioManager.bgMusic.pause();
				}
				mainActivity.setScene(Constant.CATEGORY_SELECT_SCENE);
			}

		}
		// Returns false even after a button is handled, so the release also reaches
		// onSceneTouchEvent, which restores the button's scale.
		return false;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.isActionUp()) {
			// Only scale X is checked; setScale sets both axes, so a pressed button reads 1.2
			// here.
			if (PlayAgain.getScaleX() != 1)
					PlayAgain.setScale(1.0f);
			if (newCategory.getScaleX() != 1)
				newCategory.setScale(1.0f);
		}
		return false;
	}

}
