/*
 * Checks when GameScene.updateDbIfRequired stores a played time as the Fruits easy best: when the
 * stored value is 00:00, or when the played time is no slower. A 01:05 run against a stored 00:40
 * is not saved.
 */
package com.example.wordsearch2.scenes;

import static org.junit.Assert.assertEquals;

import com.example.wordsearch2.Player;
import com.example.wordsearch2.common.Constant;
import com.example.wordsearch2.database.DBAdepter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BestTimeTest {
	@Test
	public void aTimeIsSavedWhenNoneIsStoredOrItIsNoSlower() {
		Player player = Player.atMenu();
		player.startGame("Easy", "Fruits");
		GameScene game = (GameScene) player.scene();
		// stored, played minutes, played seconds, stored after, saved
		Object[][] cases = { { "00:00", 0, 7, "00:07", true }, { "01:10", 0, 50, "00:50", true },
				{ "00:50", 0, 40, "00:40", true }, { "00:40", 0, 40, "00:40", true },
				{ "00:40", 1, 5, "00:40", false } };
		DBAdepter dba = new DBAdepter(player.activity);
		for (Object[] c : cases) {
			dba.open();
			dba.setCategoryEasyTime("Fruits", (String) c[0]);
			dba.close();
			// The scene's cached record is set to the stored value so both agree for each case.
			game.MinTimeFrmDb = (String) c[0];
			GameScene.min = (Integer) c[1];
			GameScene.sec = (Integer) c[2];
			game.updateDbIfRequired();
			dba.open();
			assertEquals(c[3], dba.getCategoryTime("Fruits").getString(0));
			dba.close();
			// Constant.beatRecord reports whether this call saved.
			assertEquals(c[4], Constant.beatRecord);
		}
	}
}
