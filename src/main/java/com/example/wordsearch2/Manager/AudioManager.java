/*
 * Loads the two music tracks and the word-found sound effect from assets into static fields, so
 * the activity and scenes can reach them without an instance. The base paths are set first because
 * the factories resolve each file name against them.
 */
package com.example.wordsearch2.Manager;

import com.example.wordsearch2.MainActivity;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;

public class AudioManager {
	public static Music bgMusic;
	public static Music anotherSound;
	public static Sound spellingFoundSound;

	public AudioManager(MainActivity mainActivity) {
		MusicFactory.setAssetBasePath("music/");
		SoundFactory.setAssetBasePath("sound/");
		// Every new instance replaces the previous static tracks.
		try {
			bgMusic = MusicFactory.createMusicFromAsset(mainActivity
					.getEngine().getMusicManager(), mainActivity,
					"FinalWS.mp3");
			anotherSound = MusicFactory.createMusicFromAsset(mainActivity
					.getEngine().getMusicManager(), mainActivity,
					"WordSearch.mp3");
			spellingFoundSound = SoundFactory.createSoundFromAsset(mainActivity
					.getEngine().getSoundManager(), mainActivity,
					"SpellingFound.mp3");
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
