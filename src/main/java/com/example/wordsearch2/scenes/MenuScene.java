/*
 * Builds the main menu from TextureManager regions and registers the three buttons and the sound
 * switch as touch areas, listening both to those areas and to the whole scene. A press on a
 * registered sprite enlarges it, a release on it acts on its user data, and a release anywhere
 * shrinks all four back. The sound setting lives in DataManager, and setSound copies it to the
 * switch, Constant.isSoundOn and the menu music, both at construction and on each toggle.
 */
package com.example.wordsearch2.scenes;

import com.example.wordsearch2.MainActivity;
import com.example.wordsearch2.Manager.AudioManager;
import com.example.wordsearch2.Manager.DataManager;
import com.example.wordsearch2.Manager.TextureManager;
import com.example.wordsearch2.common.Constant;
import com.example.wordsearch2.common.Utility;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Main menu: Play, Statistics and Instructions buttons and the sound switch. The switch shows tile
 * 0 while sound is on and tile 1 while it is off.
 */
public class MenuScene extends Scene implements Scene.IOnAreaTouchListener,
		Scene.IOnSceneTouchListener {

	Sprite btnPlay, btnStatistics, btnInstructions;
	TiledSprite soundSwitch;
	MainActivity mainActivity;
	DataManager dataManager;

	public MenuScene(TextureManager textureManager, MainActivity mainActivity,
			DataManager dataManager, AudioManager audioManager) {
		// The scene's user data identifies it; Player.sceneIndex in the tests parses it as an
		// integer.
		setUserData(Constant.MENU_SCENE);
		this.mainActivity = mainActivity;
		this.dataManager = dataManager;
		Utility.setBackGround(textureManager.menubgTexture.deepCopy(), this);

		btnPlay = addButton(textureManager.btnPlay, 560, "play");
		btnStatistics = addButton(textureManager.btnstatistics, 660, "statistics");
		btnInstructions = addButton(textureManager.instructionButtonTextureRegion, 760,
				"instructions");

		// The switch is centred on x 300 by its tile width rather than the whole region, since it
		// shows one tile at a time; a tile 120 wide starts at x 240.
		soundSwitch = new TiledSprite(300 - textureManager.soundRegion.getTileWidth() / 2, 870,
				textureManager.soundRegion.deepCopy());
		soundSwitch.setUserData("sound");
		attachChild(soundSwitch);
		registerTouchArea(soundSwitch);
		// Must come after soundSwitch is created, because setSound sets its tile.
		setSound(dataManager.getSoundValue());

		this.setOnAreaTouchListener(this);
		this.setOnSceneTouchListener(this);
	}

	private Sprite addButton(TextureRegion region, int y, String name) {
		// Same centring as the switch: a region 200 wide starts at x 200.
		Sprite button = new Sprite(300 - region.getWidth() / 2, y, region.deepCopy());
		button.setUserData(name);
		attachChild(button);
		registerTouchArea(button);
		return button;
	}

	/**
	 * Mirrors the sound setting into Constant.isSoundOn, the switch and the looping menu music.
	 */
	private void setSound(boolean on) {
		Constant.isSoundOn = on;
		soundSwitch.setCurrentTileIndex(on ? 0 : 1);
		if (on) {
			AudioManager.bgMusic.play();
			AudioManager.bgMusic.setLooping(true);
		} else {
			AudioManager.bgMusic.pause();
		}
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (!(pTouchArea instanceof Sprite)) {
			return false;
		}
		Sprite incomingSprite = (Sprite) pTouchArea;
		if (pSceneTouchEvent.isActionDown()) {
			incomingSprite.setScale(1.2f);
		}
		if (pSceneTouchEvent.isActionUp()) {
			String name = incomingSprite.getUserData().toString();
			if (name.equals("play")) {
				mainActivity.setScene(Constant.DIFFICULTY_SELECT_SCENE);
			} else if (name.equals("statistics")) {
				mainActivity.setScene(Constant.STATISTICS_SCENE);
			} else if (name.equals("instructions")) {
				mainActivity.setScene(Constant.INSTRUCTION_SCENE);
			} else {
				// The new state is the stored value flipped, and it is written back before
				// setSound applies it, so a later start reads it again.
				boolean on = !dataManager.getSoundValue();
				dataManager.setSoundValue(on);
				setSound(on);
			}
		}
		// Returning false leaves the event unhandled, so the scene listener also gets the release
		// and resets the enlarged sprite.
		return false;
	}

	/**
	 * A release anywhere returns every button to normal size.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.isActionUp()) {
			btnPlay.setScale(1.0f);
			btnStatistics.setScale(1.0f);
			btnInstructions.setScale(1.0f);
			soundSwitch.setScale(1.0f);
			return true;
		}
		return false;
	}
}
