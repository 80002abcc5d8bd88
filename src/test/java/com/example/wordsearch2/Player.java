/*
 * Wraps one MainActivity started by Robolectric and acts on it as a user would. Time passes only
 * through idle, which runs main-looper work due within the span. drag turns camera coordinates
 * into view pixels, dispatches down, move and up events, and then idles briefly. Lookups search
 * the current scene's tree depth-first in attach order, and the grid helpers read the running
 * puzzle through a new BuildingPuzzelScene.
 */
package com.example.wordsearch2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.example.wordsearch2.common.Constant;
import com.example.wordsearch2.scenes.BuildingPuzzelScene;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Test helper: plays MainActivity as a person would, with taps and drags in camera units. */
public class Player {
	/**
	 * setup takes the activity through create, start and resume, so the engine and its loading
	 * scene exist once this field is set.
	 */
	public final ActivityController<MainActivity> controller = Robolectric
			.buildActivity(MainActivity.class).setup();
	public final MainActivity activity = controller.get();

	/** A new start of the app, waited on until the loading scene has handed over to the menu. */
	public static Player atMenu() {
		Player player = new Player();
		player.idle(2.1);
		return player;
	}

	public void idle(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	public Scene scene() {
		return activity.getEngine().getScene();
	}

	public int sceneIndex() {
		// Parses the user data that each scene sets in its constructor.
		return Integer.parseInt(scene().getUserData().toString());
	}

	public void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/**
	 * A tap is a one-point drag, down and up at the sprite's centre; a missing sprite makes centre
	 * throw a NullPointerException.
	 */
	public void tap(String userData) {
		float[] centre = centre(sprite(userData));
		drag(centre);
	}

	/** Down at the first point, a move to each next one, up at the last. */
	public void drag(float[]... points) {
		// At least one point is needed, since both the first and the last are read.
		touch(MotionEvent.ACTION_DOWN, points[0]);
		for (int i = 1; i < points.length; i++) {
			touch(MotionEvent.ACTION_MOVE, points[i]);
		}
		touch(MotionEvent.ACTION_UP, points[points.length - 1]);
		// Gives the app 50 ms of main-looper time to handle the events before the next step.
		idle(0.05);
	}

	private void touch(int action, float[] point) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		int[] origin = new int[2];
		view.getLocationInWindow(origin);
		// Camera units scale to view pixels by view size over camera size; x 300 in a camera 600
		// wide on a view 1080 wide lands 540 pixels past the view's origin.
		MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action,
				origin[0] + point[0] * view.getWidth() / Constant.CAMERA_WIDTH,
				origin[1] + point[1] * view.getHeight() / Constant.CAMERA_HEIGHT, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
	}

	public static float[] centre(RectangularShape shape) {
		float x = shape.getX() + shape.getWidth() / 2, y = shape.getY() + shape.getHeight() / 2;
		// Parent offsets are added so that a row inside the scrolled Statistics container is found
		// where it is shown; parent scale and rotation are not taken into account.
		for (Entity parent = shape.getParent(); parent != null; parent = parent.getParent()) {
			x += parent.getX();
			y += parent.getY();
		}
		return new float[] { x, y };
	}

	public <T> List<T> find(Class<T> type) {
		List<T> found = new ArrayList<T>();
		collect(scene(), type, found);
		return found;
	}

	private static <T> void collect(Entity entity, Class<T> type, List<T> found) {
		// Pre-order: a child is listed before its own children, which keeps attach order.
		for (int i = 0; i < entity.getChildCount(); i++) {
			if (type.isInstance(entity.getChild(i))) {
				found.add(type.cast(entity.getChild(i)));
			}
			collect(entity.getChild(i), type, found);
		}
	}

	/** The last sprite on screen with this user data: a grid cell's letter rather than its tile. */
	public Sprite sprite(String userData) {
		Sprite match = null;
		for (Sprite sprite : find(Sprite.class)) {
			if (userData.equals(String.valueOf(sprite.getUserData()))) {
				match = sprite;
			}
		}
		return match;
	}

	public List<String> texts() {
		List<String> texts = new ArrayList<String>();
		for (Text text : find(Text.class)) {
			texts.add(text.getText());
		}
		return texts;
	}

	/** From the menu through difficulty and category list to the puzzle on screen. */
	public void startGame(String difficulty, String category) {
		tap("play");
		tap(difficulty);
		tap(category);
		idle(0.6);
	}

	public static char[] grid() {
		return new BuildingPuzzelScene().getGameMatrix();
	}

	/** The grid cells that spell the word in one of the four placement directions, or null. */
	public static int[] cellsOf(String word) {
		char[] grid = grid();
		// The row count follows from the grid length, so 120 cells 10 wide give 12 rows.
		int width = Constant.GRID_WEIDTH, height = grid.length / width;
		// Row and column steps for right, down, down-right and down-left.
		int[][] directions = { { 0, 1 }, { 1, 0 }, { 1, 1 }, { 1, -1 } };
		for (int start = 0; start < grid.length; start++) {
			for (int[] d : directions) {
				int[] cells = new int[word.length()];
				int row = start / width, col = start % width, k = 0;
				// The walk stops at a grid edge or at the first mismatch; only a full run of
				// matches returns, and starts are tried in row-major order.
				while (k < word.length() && row < height && col >= 0 && col < width
						&& grid[row * width + col] == word.charAt(k)) {
					cells[k++] = row * width + col;
					row += d[0];
					col += d[1];
				}
				if (k == word.length()) {
					return cells;
				}
			}
		}
		return null;
	}

	/** Drags across the word's letters in the grid. */
	public void play(String word) {
		int[] cells = cellsOf(word);
		float[][] points = new float[cells.length][];
		char[] grid = grid();
		for (int i = 0; i < cells.length; i++) {
			points[i] = centre(sprite(grid[cells[i]] + "" + cells[i]));
		}
		drag(points);
	}

	/** Finds every listed word, after letting the given seconds pass on the game clock. */
	public void solve(double seconds) {
		idle(seconds);
		// A copy is walked, so changes the game makes to the word list as words are found do not
		// affect which words are played.
		for (String word : new ArrayList<String>(new BuildingPuzzelScene().getSpellings())) {
			play(word);
		}
	}
}
