/*
 * Plays the instruction slideshow. A repeating 0.75 s timer attaches one frame sprite per tick
 * from textureManager.instructionTextureRegions, each new frame drawn over the earlier ones. After
 * the last frame, the next tick clears the scene and switches to the menu scene.
 */
package com.example.wordsearch2.scenes;

import com.example.wordsearch2.MainActivity;
import com.example.wordsearch2.Manager.AudioManager;
import com.example.wordsearch2.Manager.DataManager;
import com.example.wordsearch2.Manager.TextureManager;
import com.example.wordsearch2.common.Constant;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class InstructionScene extends Scene {

	private Sprite sprite;
	/**
	 * Holds the same array as TextureManager, not a copy; each frame drawn uses a deepCopy of its
	 * region.
	 */
	TextureRegion[] textureRegions;
	/**
	 * Index of the next frame to show; it reaches 8 after the last frame and triggers the switch
	 * to the menu.
	 */
	private int frameIndex=0;
	private boolean isFinished = false;
	private MainActivity mainActivity;

	public InstructionScene(TextureManager textureManager, MainActivity mainActivity, DataManager dataManager,
			AudioManager audioManager) {
		this.setUserData(Constant.INSTRUCTION_SCENE);
		this.mainActivity = mainActivity;
		playAnimation(textureManager, mainActivity);
	}

	private void playAnimation(final TextureManager textureManager,
			final MainActivity mainActivity) {

		textureRegions = textureManager.instructionTextureRegions;
		
		final TimerHandler timerHandler = new TimerHandler(.75f, true, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// Frames 0 to 7 are shown 0.75 s apart, then the next tick leaves for the menu.
				// textureRegions therefore needs at least 8 entries.
				if (frameIndex==8) {
					
					clearUpdateHandlers();
					clearScene();
					
					mainActivity.setScene(Constant.MENU_SCENE);
				}
				else {
					sprite = new Sprite(12, 128, textureRegions[frameIndex].deepCopy());
					attachChild(sprite);
					System.out.println("i :" + frameIndex);
					frameIndex++;
				}

			}

		});
		registerUpdateHandler(timerHandler);
	}
	/**
	 * Queues the cleanup with runOnUpdateThread so it runs as its own task on the update thread
	 * rather than inside the timer callback that calls it.
	 */
	private void clearScene() {
		mainActivity.runOnUpdateThread(new Runnable() {
			
			@Override
			public void run() {
				detachChildren();
				clearEntityModifiers();
				clearTouchAreas();
				clearUpdateHandlers();
			}
		});
		
	}
}
