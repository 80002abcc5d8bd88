/*
 * Shows three difficulty buttons on a dithered menu background. The first release over one writes
 * that level's grid size, word count and difficulty into static fields of Constant, then asks
 * MainActivity to switch to the category select scene. A press scales the touched button to 1.2,
 * and a release anywhere in the scene sets the buttons back to 1.0. Background music starts here
 * when the saved sound setting is on and pauses just before the scene switch.
 */
package com.example.wordsearch2.scenes;

import com.example.wordsearch2.MainActivity;
import com.example.wordsearch2.Manager.AudioManager;
import com.example.wordsearch2.Manager.DataManager;
import com.example.wordsearch2.Manager.TextureManager;
import com.example.wordsearch2.common.Constant;
import com.example.wordsearch2.common.GridArrayCreator;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.util.GLHelper;

/**
 * Menu scene with three difficulty buttons. The first selection writes the grid and word-count
 * constants, then switches to category select.
 */
public class DifficultySelectScene extends Scene implements Scene.IOnAreaTouchListener,
		Scene.IOnSceneTouchListener {

	Sprite btnEasy, btnMedium, btnHard;
	MainActivity mainActivity;
	TextureManager textureManager;
	DataManager dataManager;
	AudioManager audioManager;
	GridArrayCreator gridArrayCreator;
	/**
	 * Set by the first difficulty release; later releases still queue clearScene but no longer
	 * change settings or scenes.
	 */
	boolean firsttouch = false;

	public DifficultySelectScene(TextureManager textureManager,
			MainActivity mainActivity, DataManager dataManager,
			AudioManager audioManager) {
		setUserData(Constant.DIFFICULTY_SELECT_SCENE);
		this.textureManager = textureManager;
		this.mainActivity = mainActivity;
		this.dataManager = dataManager;
		this.audioManager = audioManager;
		/**
		 * Dithered sprite background
		 * */
		SpriteBackground bg = new SpriteBackground(new Sprite(0, 0, Constant.CAMERA_WIDTH,
				Constant.CAMERA_HEIGHT, textureManager.menubgTexture
						.deepCopy()) {
			@Override
			protected void onInitDraw(GL10 pGL) {
				GLHelper.enableDither(pGL);
				super.onInitDraw(pGL);
			}
		});
		setBackground(bg);

		// Constant.isSoundOn copies the stored preference so other scenes, such as the game over
		// screen, can test it without a DataManager.
		if (dataManager.getSoundValue()) {
			AudioManager.bgMusic.play();
			AudioManager.bgMusic.setLooping(true);
			Constant.isSoundOn = true;
		} else {
			Constant.isSoundOn = false;
		}

		// The buttons share x = 150 and sit 100 px apart (662, 762, 862); the user data tag is
		// what onAreaTouched matches on.
		btnEasy = new Sprite(150, 662,
				textureManager.categoryeasyregion.deepCopy());
		btnEasy.setUserData("Easy");
		attachChild(btnEasy);
		registerTouchArea(btnEasy);
		
		btnMedium = new Sprite(150, 762,
				textureManager.categorymediumregion.deepCopy());
		btnMedium.setUserData("Medium");
		attachChild(btnMedium);
		registerTouchArea(btnMedium);

		btnHard = new Sprite(150, 862,
				textureManager.categoryhardregion.deepCopy());
		btnHard.setUserData("Hard");
		attachChild(btnHard);
		registerTouchArea(btnHard);

		// Register the touch listener
		this.setOnAreaTouchListener(this);
		this.setOnSceneTouchListener(this);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {

		// Enlarging on press is the only feedback; onSceneTouchEvent undoes it when the finger
		// lifts.
		if (pSceneTouchEvent.isActionDown() && pTouchArea instanceof Sprite) {

			Sprite incomingSprite = (Sprite) pTouchArea;
			incomingSprite.setScale(1.2f);
		}
		if (pSceneTouchEvent.isActionUp() && pTouchArea instanceof Sprite) {

			Sprite incomingSprite = (Sprite) pTouchArea;
			/* select the difficulty - Easy */
			if (incomingSprite.getUserData().toString()
					.equalsIgnoreCase("Easy")) {
				// Queued before the firsttouch check, so every release over a button clears the
				// scene, even after the first.
				clearScene();
				if (firsttouch == false) {
					{
						// Easy uses GRID_HEIGHT 8, GRID_WEIDTH 10 and 8 words; Medium uses 10, 10
						// and 10; Hard uses 12, 10 and 12.
						Constant.GRID_HEIGHT = 8;
						Constant.GRID_WEIDTH = 10;
						Constant.NO_OF_SPELLINGS = 8;
						Constant.CURRENT_DIFFICULTY = Constant.EASY;
						unregisterTouchArea(btnEasy);
						
						firsttouch = true;
						// The Easy branch also clears children, modifiers, touch areas and
						// handlers at once on this thread, besides the queued clearScene.
						detachChildren();
						clearEntityModifiers();
						clearTouchAreas();
						clearUpdateHandlers();
						// The music is paused, not stopped, and only when it is playing and sound
						// is on.
						if (audioManager != null && Constant.isSoundOn
								&& AudioManager.bgMusic.isPlaying()) {
							AudioManager.bgMusic.pause();
						}
						mainActivity.setScene(Constant.CATEGORY_SELECT_SCENE);
					}
				}
				// Returning true marks the release as handled by this area.
				return true;
			} else
			/* select the difficulty - Medium */
			if (incomingSprite.getUserData().toString()
					.equalsIgnoreCase("Medium")) {
				clearScene();
				if (firsttouch == false) {
					incomingSprite.setScale(1.2f);
					Constant.GRID_HEIGHT = 10;
					Constant.GRID_WEIDTH = 10;
					Constant.NO_OF_SPELLINGS = 10;
					Constant.CURRENT_DIFFICULTY = Constant.MEDIUM;
					unregisterTouchArea(btnMedium);
					firsttouch = true;
					if (audioManager != null && Constant.isSoundOn
							&& AudioManager.bgMusic.isPlaying()) {
						AudioManager.bgMusic.pause();
					}
					mainActivity.setScene(Constant.CATEGORY_SELECT_SCENE);
				}
				return true;
			} else
			/* select the difficulty - Hard */
			if (incomingSprite.getUserData().toString()
					.equalsIgnoreCase("Hard")) {
				clearScene();
				if (firsttouch == false) {
					incomingSprite.setScale(1.2f);
					Constant.GRID_HEIGHT = 12;
					Constant.GRID_WEIDTH = 10;
					Constant.NO_OF_SPELLINGS = 12;
					Constant.CURRENT_DIFFICULTY = Constant.HARD;
					unregisterTouchArea(btnHard);
					firsttouch = true;
					if (audioManager != null && Constant.isSoundOn
							&& AudioManager.bgMusic.isPlaying()) {
						AudioManager.bgMusic.pause();
					}
					mainActivity.setScene(Constant.CATEGORY_SELECT_SCENE);
				}
				return true;
			}

		}
		// Press events and releases over untagged areas end here unhandled.
		return false;
	}

	/**
	 * Teardown is queued with runOnUpdateThread so entities are not detached while the engine is
	 * updating them.
	 */
	private void clearScene() {
		this.mainActivity.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				detachChildren();
				clearEntityModifiers();
				clearTouchAreas();
				clearUpdateHandlers();
			}
		});

	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.isActionUp()) {
			// After a press, scale Y is 1.2 (or 1.0 otherwise), neither equal to 0.1, so each
			// release resets all three buttons to 1.0.
			if (btnEasy.getScaleX() != 1 || btnEasy.getScaleY() != 0.1f) {
				btnEasy.setScale(1.0f);
			}
			if (btnMedium.getScaleX() != 1 || btnMedium.getScaleY() != 0.1f) {
				btnMedium.setScale(1.0f);
			}
			if (btnHard.getScaleX() != 1 || btnHard.getScaleY() != 0.1f) {
				btnHard.setScale(1.0f);
			}
			return true;

		}
		return false;

	}

}
