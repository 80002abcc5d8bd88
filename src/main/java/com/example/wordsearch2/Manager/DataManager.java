/*
 * Persists the sound on/off choice in the activity's private preferences, and reports it as on
 * when no value has been saved.
 */
package com.example.wordsearch2.Manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.wordsearch2.MainActivity;

public class DataManager {
	private SharedPreferences gamePreferences;
	private SharedPreferences.Editor prefEditor;

	public DataManager(MainActivity mainActivity) {
		gamePreferences = mainActivity.getPreferences(Context.MODE_PRIVATE);
		// One editor is reused for every change, and commit writes each change synchronously.
		prefEditor = gamePreferences.edit();

	}

	public boolean getSoundValue() {
		return gamePreferences.getBoolean("soundOn", true);
	}

	public void setSoundValue(boolean value) {
		prefEditor.putBoolean("soundOn", value).commit();
	}
}
