/*
 * Shows the loading background, then after 2 seconds loads the game textures and switches to the
 * menu scene.
 */
package com.example.wordsearch2.scenes;

import com.example.wordsearch2.MainActivity;
import com.example.wordsearch2.Manager.TextureManager;
import com.example.wordsearch2.common.Constant;
import com.example.wordsearch2.common.Utility;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.Scene;

public class LoadingScene extends Scene {

	private MainActivity mainActivity;
	private TextureManager textureManager;

	public LoadingScene(TextureManager textureManager,
			MainActivity mainActivity) {
		this.mainActivity = mainActivity;
		this.textureManager = textureManager;
		setUserData(Constant.LOADING_SCENE);
		// The background uses a deepCopy of the shared loading region.
		Utility.setBackGround(textureManager.loadingBgRegion.deepCopy(), this);

		// This one-shot 2 s timer loads the game textures before the menu needs them. It then
		// unregisters itself.
		registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				textureManager.loadGameTexture();
				mainActivity.setScene(Constant.MENU_SCENE);
				unregisterUpdateHandler(pTimerHandler);
			}
		}));
	}

	/**
	 * Queues the detaching of children and the removal of modifiers, touch areas and update
	 * handlers as one task on the engine's update thread.
	 */
	public void clearScene() {
		mainActivity.runOnUpdateThread(new Runnable() {
			
			@Override
			public void run() {
				clearEntityModifiers();
				clearTouchAreas();
				clearUpdateHandlers();
				detachChildren();		
			}
		});
		
	}
}
