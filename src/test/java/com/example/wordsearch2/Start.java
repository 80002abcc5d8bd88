/*
 * Launches MainActivity under Robolectric and lets three seconds of main-looper time pass, past
 * the loading hand-over. It then prints the class and user data of the scene on screen.
 */
package com.example.wordsearch2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.anddev.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start (README): MainActivity run the way Android runs it, with Robolectric as the
 * host, until the loading scene has handed over; then it says which scene is on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Scene scene = activity.getEngine().getScene();
		System.out.println("On screen: " + scene.getClass().getSimpleName() + " (scene "
				+ scene.getUserData() + ")");
	}
}
