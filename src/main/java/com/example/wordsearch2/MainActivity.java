/*
 * Runs the word search game on AndEngine, which calls onLoadEngine, onLoadResources, onLoadScene
 * and onLoadComplete in that order. Those steps build a portrait engine capped at 60 fps, then the
 * shared texture, preference and audio managers, then read the database before showing a loading
 * scene. setScene swaps in a freshly built scene for a Constant index and hands each scene the
 * shared managers it needs. The back key steps back through scenes by that index, and the pause
 * and resume hooks stop and restart whichever music track was playing.
 */
package com.example.wordsearch2;

import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.example.wordsearch2.Manager.AudioManager;
import com.example.wordsearch2.Manager.DataManager;
import com.example.wordsearch2.Manager.TextureManager;
import com.example.wordsearch2.common.Constant;
import com.example.wordsearch2.database.DBAdepter;
import com.example.wordsearch2.database.GetData;
import com.example.wordsearch2.scenes.BuildingPuzzelScene;
import com.example.wordsearch2.scenes.CategorySelectScene;
import com.example.wordsearch2.scenes.DifficultySelectScene;
import com.example.wordsearch2.scenes.GameOverScene;
import com.example.wordsearch2.scenes.GameScene;
import com.example.wordsearch2.scenes.InstructionScene;
import com.example.wordsearch2.scenes.LoadingScene;
import com.example.wordsearch2.scenes.MenuScene;
import com.example.wordsearch2.scenes.Statistics;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.LimitedFPSEngine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class MainActivity extends BaseGameActivity {
	private TextureManager textureManager;
	private AudioManager audioManager;
	private DataManager dataManager;
	private Scene mScene;
	/**
	 * Remembers which track onResume restarts: true for bgMusic, false for anotherSound. It starts
	 * true, so the first resume plays bgMusic.
	 */
	private boolean musicplay = true;
	/**
	 * Fixed to the Constant camera size, so scenes lay out in those coordinates whatever the
	 * screen size.
	 */
	public Camera mCamera;

	@Override
	public Engine onLoadEngine() {
		mCamera = new Camera(0, 0, Constant.CAMERA_WIDTH, Constant.CAMERA_HEIGHT);
		WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();
		// The surface keeps the display's own aspect ratio, so the camera's fixed area is scaled
		// to fill the whole screen.
		EngineOptions engineOptions = new EngineOptions(true,
				EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(
						display.getWidth(), display.getHeight()), mCamera)
				.setNeedsSound(true).setNeedsMusic(true);
		engineOptions.getRenderOptions().disableExtensionVertexBufferObjects();
		// Touch events are dispatched on the update thread, so scene touch handlers can change
		// entities without racing the engine's update loop.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		return new LimitedFPSEngine(engineOptions, 60);
	}

	@Override
	public void onLoadResources() {
		// Only the loading background is loaded here; every other texture and font comes later
		// through loadGameTexture.
		textureManager = new TextureManager(this);
		textureManager.loadLoadingTexture();
		dataManager = new DataManager(this);
		// Created last because AudioManager asks getEngine() for its music and sound managers,
		// which exist only after onLoadEngine has returned.
		audioManager = new AudioManager(this);
	}

	@Override
	public Scene onLoadScene() {
		// The database contents are read synchronously and the connection is closed before the
		// first scene is built, so the loading scene starts with the data already fetched.
		DBAdepter dba = new DBAdepter(this);
		dba.open();
		GetData getData = new GetData();
		getData.getAllData(this, dba);
		dba.close();
		mScene = new LoadingScene(textureManager, this);
		return mScene;
	}

	@Override
	public void onLoadComplete() {
	}

	/**
	 * Each call builds a new scene, so no scene state survives between visits. An index that
	 * matches no case leaves mScene unchanged and sets the current scene again.
	 */
	public void setScene(int index) {
		switch (index) {
		case Constant.MENU_SCENE:
			mScene = new MenuScene(textureManager, this, dataManager,
					audioManager);
			break;
		case Constant.DIFFICULTY_SELECT_SCENE:
			mScene = new DifficultySelectScene(textureManager, this,
					dataManager, audioManager);
			break;
		case Constant.CATEGORY_SELECT_SCENE:
			mScene = new CategorySelectScene(textureManager, this, dataManager,
					audioManager);
			break;
		case Constant.BUILDING_PUZZEL:
			mScene = new BuildingPuzzelScene(textureManager, this);
			break;
		case Constant.GAME_SCENE:
			mScene = new GameScene(textureManager, this, dataManager,
					audioManager);
			break;
		case Constant.STATISTICS_SCENE:
			mScene = new Statistics(textureManager, this);
			break;
		case Constant.GAME_OVER_SCENE:
			mScene = new GameOverScene(textureManager, this, dataManager,
					audioManager);
			break;
		case Constant.INSTRUCTION_SCENE:
			mScene = new InstructionScene(textureManager, this, dataManager,
					audioManager);
		default:
			break;
		}
		// mScene is kept so that onKeyDown can read the current scene's user data.
		this.getEngine().setScene(mScene);
	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		if (pKeyCode == KeyEvent.KEYCODE_BACK
				&& pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			// the scene's user data holds its scene index
			int sceneIndex = Integer.parseInt(mScene.getUserData().toString());
			// Back from the game returns to category select, and category select returns to
			// difficulty. Difficulty, statistics, instructions and game over all return to the
			// menu, and back on the menu finishes the activity.
			switch (sceneIndex) {
			case Constant.MENU_SCENE:
				finish();
				break;
			case Constant.GAME_SCENE:
				// The game track is paused before leaving, so it stops instead of playing on over
				// category select.
				if (audioManager != null && Constant.isSoundOn) {
					if (AudioManager.anotherSound.isPlaying())
						AudioManager.anotherSound.pause();
				}
				setScene(Constant.CATEGORY_SELECT_SCENE);
				break;
			case Constant.CATEGORY_SELECT_SCENE:
				setScene(Constant.DIFFICULTY_SELECT_SCENE);
				break;
			case Constant.DIFFICULTY_SELECT_SCENE:
				setScene(Constant.MENU_SCENE);
				break;
			case Constant.STATISTICS_SCENE:
				setScene(Constant.MENU_SCENE);
				break;
			case Constant.INSTRUCTION_SCENE:
				setScene(Constant.MENU_SCENE);
				break;
			case Constant.GAME_OVER_SCENE:
				if (audioManager != null && Constant.isSoundOn) {
					if (AudioManager.bgMusic.isPlaying())
						AudioManager.bgMusic.pause();
				}
				setScene(Constant.MENU_SCENE);
				break;
			// Only this branch reports the key as handled; the named cases fall through to return
			// false.
			default:
				setScene(Constant.MENU_SCENE);
				return true;
			}
		}
		return false;
	}

	@Override
	protected void onResume() {
		// Example: pausing mid-game while anotherSound played sets musicplay to false, so this
		// resumes anotherSound. With sound turned off, nothing restarts.
		if (audioManager != null && Constant.isSoundOn) {
			if (musicplay) {
				AudioManager.bgMusic.play();
			} else {
				AudioManager.anotherSound.play();
			}
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		// audioManager is null until onLoadResources runs, so these checks guard the static track
		// fields.
		if (audioManager != null) {
			if (AudioManager.bgMusic.isPlaying()) {
				AudioManager.bgMusic.pause();
				musicplay = true;
			}
		}
		// Both tracks are checked in turn, so if both were playing, this second check wins and
		// musicplay ends false. If neither is playing, musicplay keeps its last value.
		if (audioManager != null) {
			if (AudioManager.anotherSound.isPlaying()) {
				AudioManager.anotherSound.pause();
				musicplay = false;
			}
		}
		super.onPause();
	}

	
}
