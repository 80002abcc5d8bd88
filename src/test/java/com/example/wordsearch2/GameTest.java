/*
 * End-to-end tests that start MainActivity under Robolectric through Player, advance the main
 * looper clock with idle, and drive the game with taps, drags and the back key. Results are read
 * from the scene on screen, its sprites and texts, the database through DBAdepter, and static
 * fields in Constant and AudioManager that the app sets. Each test builds its own Player, and so
 * its own activity, but the statics are shared, so a value is checked right after the step that
 * sets it.
 */
package com.example.wordsearch2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.example.wordsearch2.Manager.AudioManager;
import com.example.wordsearch2.common.Constant;
import com.example.wordsearch2.database.DBAdepter;
import com.example.wordsearch2.scenes.BuildingPuzzelScene;
import com.example.wordsearch2.scenes.CategorySelectScene;
import com.example.wordsearch2.scenes.DifficultySelectScene;
import com.example.wordsearch2.scenes.GameOverScene;
import com.example.wordsearch2.scenes.GameScene;
import com.example.wordsearch2.scenes.InstructionScene;
import com.example.wordsearch2.scenes.LoadingScene;
import com.example.wordsearch2.scenes.MenuScene;
import com.example.wordsearch2.scenes.Statistics;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.primitive.Line;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One test a job, each through MainActivity as a player drives it. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/**
	 * The level picks the time column, 0 for easy and 1 for medium as the tests use it;
	 * getCategoryTime must return a cursor already on its row, since getString is called without
	 * moving.
	 */
	private static String storedTime(Player player, String category, int level) {
		DBAdepter dba = new DBAdepter(player.activity).open();
		Cursor cursor = dba.getCategoryTime(category);
		String time = cursor.getString(level);
		dba.close();
		return time;
	}

	@Test
	public void startSeedsTheDatabaseAndShowsTheMenuAfterLoading() {
		Player player = new Player();
		assertTrue(player.scene() instanceof LoadingScene);
		DBAdepter dba = new DBAdepter(player.activity).open();
		// Seeding gives 18 categories of 12 words each, so 216 word rows.
		assertEquals(18, dba.getAllCategoryFromLevel().getCount());
		assertEquals(18 * 12, dba.getAllCategory().getCount());
		dba.close();
		// The loading scene is still up after 1.9 seconds and gone by 2.1, the wait Player.atMenu
		// uses.
		player.idle(1.9);
		assertTrue(player.scene() instanceof LoadingScene);
		player.idle(0.2);
		assertTrue(player.scene() instanceof MenuScene);
	}

	@Test
	public void menuOpensItsScenesAndTheSoundSwitchIsStored() {
		Player player = Player.atMenu();
		player.tap("play");
		assertTrue(player.scene() instanceof DifficultySelectScene);
		player.back();
		player.tap("statistics");
		assertTrue(player.scene() instanceof Statistics);
		player.back();
		player.tap("instructions");
		assertTrue(player.scene() instanceof InstructionScene);
		player.back();

		assertTrue(AudioManager.bgMusic.isPlaying());
		player.tap("sound");
		assertFalse(AudioManager.bgMusic.isPlaying());
		assertFalse(Constant.isSoundOn);

		// A second start must restore the stored setting: music paused and the switch on tile 1.
		Player again = Player.atMenu();
		assertFalse(AudioManager.bgMusic.isPlaying());
		assertEquals(1, ((TiledSprite) again.sprite("sound")).getCurrentTileIndex());
		again.tap("sound");
		assertTrue(AudioManager.bgMusic.isPlaying());
		assertEquals(0, ((TiledSprite) again.sprite("sound")).getCurrentTileIndex());
	}

	@Test
	public void difficultySetsTheGridAndOpensTheCategoryList() {
		Player player = Player.atMenu();
		String[] levels = { "Easy", "Medium", "Hard" };
		// Each row holds grid height, grid width and word count, for Easy, Medium and Hard in
		// turn.
		int[][] grids = { { 8, 10, 8 }, { 10, 10, 10 }, { 12, 10, 12 } };
		player.tap("play");
		for (int i = 0; i < levels.length; i++) {
			player.tap(levels[i]);
			assertTrue(player.scene() instanceof CategorySelectScene);
			assertArrayEquals(grids[i], new int[] { Constant.GRID_HEIGHT, Constant.GRID_WEIDTH,
					Constant.NO_OF_SPELLINGS });
			assertEquals(levels[i], Constant.CURRENT_DIFFICULTY);
			player.back();
		}
	}

	@Test
	public void categoryListScrollsAndATapStartsThatPuzzle() {
		Player player = Player.atMenu();
		player.tap("play");
		player.tap("Easy");
		player.idle(0.05);
		Sprite last = player.sprite("Transport");
		// Transport, the last category, starts below the screen; the drag moves the list up 600
		// units in three steps before the release.
		assertTrue(Player.centre(last)[1] > Constant.CAMERA_HEIGHT);
		player.drag(new float[] { 300, 900 }, new float[] { 300, 700 }, new float[] { 300, 500 },
				new float[] { 300, 300 });
		float[] centre = Player.centre(last);
		assertTrue(centre[1] < Constant.CAMERA_HEIGHT);
		assertTrue(player.scene() instanceof CategorySelectScene);

		// A one-point drag is a tap on the row's current centre, which includes the container's
		// scroll offset.
		player.drag(centre);
		assertTrue(player.scene() instanceof BuildingPuzzelScene);
		assertEquals("Transport", Constant.CHOOSEN_CATEGORY);
		player.idle(0.6);
		assertTrue(player.scene() instanceof GameScene);
		// The game shows the category name in capitals.
		assertTrue(player.texts().contains("TRANSPORT"));
	}

	@Test
	public void puzzleHoldsEveryPlacedWordOfTheCategory() {
		Player player = Player.atMenu();
		player.startGame("Hard", "Desserts");
		List<String> words = new BuildingPuzzelScene().getSpellings();
		assertFalse(words.isEmpty());
		DBAdepter dba = new DBAdepter(player.activity).open();
		Cursor desserts = dba.getCategorySpelling("Desserts");
		List<String> category = new ArrayList<String>();
		for (; !desserts.isAfterLast(); desserts.moveToNext()) {
			// Puzzle words are the stored words in upper case with spaces turned into underscores,
			// so Ice cream becomes ICE_CREAM.
			category.add(desserts.getString(0).toUpperCase().replace(' ', '_'));
		}
		dba.close();
		for (String word : words) {
			assertTrue(word, category.contains(word));
			assertNotNull(word, Player.cellsOf(word));
			assertTrue(player.texts().contains(word));
		}
		// '@' marks an empty cell while words are placed, so none may remain; Hard is 12 rows of
		// 10.
		assertFalse(new String(Player.grid()).contains("@"));
		assertEquals(120, Player.grid().length);
	}

	@Test
	public void dragAlongAWordStrikesItAndKeepsItsCellsMarked() {
		Player player = Player.atMenu();
		player.startGame("Easy", "Fruits");
		String word = new BuildingPuzzelScene().getSpellings().get(0);
		int[] cells = Player.cellsOf(word);
		char[] grid = Player.grid();

		// Letter sprites carry the letter followed by the cell index, such as A23; this drag
		// covers only the first two letters.
		player.drag(Player.centre(player.sprite(grid[cells[0]] + "" + cells[0])),
				Player.centre(player.sprite(grid[cells[1]] + "" + cells[1])));
		// A partial drag draws no line and leaves the first letter unmarked.
		assertEquals(0, player.find(Line.class).size());
		Sprite first = player.sprite(grid[cells[0]] + "" + cells[0]);
		assertEquals(1f, first.getRed(), 0f);
		assertEquals(0, first.getZIndex());

		player.play(word);
		assertEquals(1, player.find(Line.class).size());
		// A found word is replaced by '@' in the word list.
		assertEquals("@", new BuildingPuzzelScene().getSpellings().get(0));
		for (int cell : cells) {
			Sprite letter = player.sprite(grid[cell] + "" + cell);
			assertEquals(1, letter.getZIndex());
			assertEquals(0f, letter.getRed(), 0f);
		}
	}

	@Test
	public void finishingSavesTheBestTimeAndGameOverOffersTheNextGame() {
		Player player = Player.atMenu();
		player.startGame("Medium", "Birds");
		player.solve(2.5);
		assertTrue(player.scene() instanceof GameOverScene);
		// Column 1 is the medium time, matching the Medium game.
		String record = storedTime(player, "Birds", 1);
		assertEquals(Constant.userTime, record);
		assertTrue(player.texts().contains("lowest time"));

		player.tap("playAgain");
		assertTrue(player.scene() instanceof BuildingPuzzelScene);
		player.idle(0.6);
		// A replay after a longer wait keeps the stored record, and the game over texts then show
		// it with leading zeros dropped, so 00:03 appears as 0:3.
		player.solve(4.5);
		assertEquals(record, storedTime(player, "Birds", 1));
		String[] parts = record.split(":");
		assertTrue(player.texts().contains("Lowest Time"));
		assertTrue(player.texts().contains(Integer.parseInt(parts[0]) + ":" + Integer.parseInt(parts[1])));

		player.tap("newCategory");
		assertTrue(player.scene() instanceof CategorySelectScene);
	}

	@Test
	public void statisticsShowsEveryCategorysTimesAndGoesBack() {
		Player player = Player.atMenu();
		DBAdepter dba = new DBAdepter(player.activity).open();
		dba.setCategoryMediumTime("Transport", "01:05");
		dba.close();
		player.tap("statistics");
		List<Text> texts = player.find(Text.class);
		// There are 18 rows of a name and three times, and find walks the tree in attach order, so
		// a row's times follow its name.
		assertEquals(18 * 4, texts.size());
		int row = player.texts().indexOf("Transport");
		assertEquals("00:00", texts.get(row + 1).getText());
		assertEquals("01:05", texts.get(row + 2).getText());
		assertEquals("00:00", texts.get(row + 3).getText());

		assertTrue(Player.centre(texts.get(row))[1] > Constant.CAMERA_HEIGHT);
		player.drag(new float[] { 300, 900 }, new float[] { 300, 500 });
		assertTrue(Player.centre(texts.get(row))[1] < Constant.CAMERA_HEIGHT);

		List<Sprite> sprites = player.find(Sprite.class);
		// The back sprite is the last sprite attached to the scene.
		player.drag(Player.centre(sprites.get(sprites.size() - 1)));
		assertTrue(player.scene() instanceof MenuScene);
	}

	@Test
	public void instructionsShowEightFramesThenTheMenu() {
		Player player = Player.atMenu();
		player.tap("instructions");
		// After 6.3 seconds the instruction scene has eight children; 0.6 seconds later it has
		// handed back to the menu.
		player.idle(6.3);
		assertTrue(player.scene() instanceof InstructionScene);
		assertEquals(8, player.scene().getChildCount());
		player.idle(0.6);
		assertTrue(player.scene() instanceof MenuScene);
	}

	@Test
	public void backKeyWalksUpOneLevel() {
		Player player = Player.atMenu();
		player.startGame("Easy", "Sports");
		player.back();
		assertTrue(player.scene() instanceof CategorySelectScene);
		player.back();
		assertTrue(player.scene() instanceof DifficultySelectScene);
		player.back();
		assertTrue(player.scene() instanceof MenuScene);

		player.startGame("Easy", "Sports");
		player.solve(1);
		assertTrue(player.scene() instanceof GameOverScene);
		// From game over the back key goes straight to the menu, and at the menu it finishes the
		// activity.
		player.back();
		assertTrue(player.scene() instanceof MenuScene);
		player.tap("statistics");
		player.back();
		assertTrue(player.scene() instanceof MenuScene);
		player.tap("instructions");
		player.back();
		assertTrue(player.scene() instanceof MenuScene);
		player.back();
		assertTrue(player.activity.isFinishing());
	}

	@Test
	public void pauseAndResumeKeepThePlayingTrack() {
		Player player = Player.atMenu();
		player.controller.pause();
		assertFalse(AudioManager.bgMusic.isPlaying());
		player.controller.resume();
		assertTrue(AudioManager.bgMusic.isPlaying());

		player.startGame("Easy", "Music");
		assertTrue(AudioManager.anotherSound.isPlaying());
		player.controller.pause();
		assertFalse(AudioManager.anotherSound.isPlaying());
		player.controller.resume();
		assertTrue(AudioManager.anotherSound.isPlaying());
		// During a game anotherSound is the playing track, and resume restarts only that one.
		assertFalse(AudioManager.bgMusic.isPlaying());
	}
}
