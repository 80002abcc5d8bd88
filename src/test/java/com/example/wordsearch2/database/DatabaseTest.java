/*
 * Tests DBAdepter seeding, its lock and time calls, and GetData's readers against the Robolectric
 * application context. Before each test the private static seeding counter is zeroed through
 * reflection and the static default lock is reset. That way the next open seeds the database as on
 * a fresh install.
 */
package com.example.wordsearch2.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.example.wordsearch2.common.Constant;
import com.example.wordsearch2.common.TimeCategoryWise;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
	private DBAdepter dba;

	/** Seeding counts categories in statics; a fresh install starts them anew. */
	@Before
	public void freshInstall() throws Exception {
		Field seeded = DBAdepter.class.getDeclaredField("seededCategories");
		seeded.setAccessible(true);
		seeded.setInt(null, 0);
		DBAdepter.lock = "0:0:0";
		dba = new DBAdepter(RuntimeEnvironment.getApplication());
	}

	@Test
	public void seedingReadsHeadersWordPairsAndLocksFromThe18thCategory() {
		dba.open();
		Cursor locks = dba.getAllCategoryLock();
		assertEquals(18, locks.getCount());
		locks.moveToFirst();
		assertEquals("Fruits", locks.getString(0));
		for (int row = 0; row < 18; row++, locks.moveToNext()) {
			// The first 17 categories get 0:0:0 and only the 18th gets 1:1:1.
			assertEquals(row < 17 ? "0:0:0" : "1:1:1", locks.getString(1));
		}
		Cursor words = dba.getCategorySpelling("Desserts");
		assertEquals(12, words.getCount());
		// Scans to Ice cream, whose second column holds its image file name.
		while (!words.getString(0).equals("Ice cream")) {
			words.moveToNext();
		}
		assertEquals("icecream.png", words.getString(1));
		dba.close();
	}

	@Test
	public void lockAndTimeCallsChangeOnlyTheirCategory() {
		dba.open();
		dba.setCategoryLock("Birds", "1:0:0");
		assertEquals("1:0:0", dba.getCategoryLock("Birds"));
		assertEquals("0:0:0", dba.getCategoryLock("Fruits"));
		dba.setCategoryEasyTime("Birds", "00:10");
		dba.setCategoryMediumTime("Birds", "00:20");
		dba.setCategoryHardTime("Birds", "00:30");
		GetData getData = new GetData();
		getData.getAllData(null, dba);
		// The time readers are checked after all three setters, and Fruits keeps its seeded 00:00.
		TimeCategoryWise birds = getData.getTimeCategoryWise(null, dba).get("Birds");
		assertEquals("00:10 00:20 00:30", birds.easytime + " " + birds.mediumTime + " " + birds.hardTime);
		assertEquals("00:00", getData.getTimeCategoryWise(null, dba).get("Fruits").hardTime);
		Constant.CHOOSEN_CATEGORY = "Birds";
		// getSpecificTime takes the category from Constant.CHOOSEN_CATEGORY, and level 1 gives the
		// medium time.
		assertEquals("00:20", getData.getSpecificTime(null, dba, 1));
		dba.insertAllCategoryLevel("Planets", "00:01", "00:02", "00:03");
		// A newly inserted category takes the current DBAdepter.lock as its lock.
		assertEquals(DBAdepter.lock, dba.getCategoryLock("Planets"));
		dba.close();
	}

	/**
	 * Sets the statics the word pick is checked against. GRID_HEIGHT gives the length limit, so
	 * with 8 every picked word is shorter than 8 letters.
	 */
	private static ArrayList<String> pick(int gridHeight, int count) {
		Constant.CHOOSEN_CATEGORY = "Desserts";
		Constant.GRID_HEIGHT = gridHeight;
		Constant.NO_OF_SPELLINGS = count;
		return new GetData().getDatacatogorieswise(null,
				new DBAdepter(RuntimeEnvironment.getApplication()), count);
	}

	@Test
	public void wordPickKeepsTheLengthLimitAndPutsTheLongestFirst() {
		ArrayList<String> easy = pick(8, 8);
		assertEquals(8, easy.size());
		for (int i = 0; i < easy.size(); i++) {
			assertTrue(easy.get(i).length() < 8);
			assertEquals(easy.get(i).toUpperCase(), easy.get(i));
			assertTrue(i == 0 || easy.get(i - 1).length() >= easy.get(i).length());
		}
		ArrayList<String> hard = pick(12, 12);
		assertEquals(12, hard.size());
		// Hard takes all 12 Desserts words, longest first, and asking for 20 still gives only the
		// 12 there are.
		assertEquals("ICE_CREAM", hard.get(0));
		assertEquals(12, pick(12, 20).size());
	}
}
