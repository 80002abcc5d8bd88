/*
 * Loads category names and per-category times through DBAdepter and builds the word list for one
 * puzzle. The category list and the chosen category are static, so every GetData instance sees the
 * list filled by getAllData and the name set by setCategory. getDatacatogorieswise reads
 * Constant.CHOOSEN_CATEGORY, draws random words that fit the grid and returns them longest first.
 */
package com.example.wordsearch2.database;

import android.database.Cursor;

import com.example.wordsearch2.MainActivity;
import com.example.wordsearch2.common.Constant;
import com.example.wordsearch2.common.TimeCategoryWise;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class GetData {
	static String[][] categoriesandspelling = new String[1000][1000];
	static ArrayList<String> categories = new ArrayList<String>();
	private int tries = 0;
	static String choosencategory = "";
	public static HashMap<String, ArrayList<String>> timecategoriwise = new HashMap<String, ArrayList<String>>();

	/**
	 * Expects an opened adapter. A name is kept only when it differs from the row before it, so
	 * repeats collapse only when a category's word rows come back next to each other.
	 */
	public void getAllData(MainActivity mainActivity, DBAdepter dba) {
		Cursor cursor = dba.getAllCategory();
		String preString = "";
		int curSize = cursor.getCount();
		cursor.moveToFirst();
		categories.clear();
		for (int i = 0; i < curSize; i++) {
			String categoryName = cursor.getString(0);
			if (!categoryName.equals(preString)) {
				categories.add(categoryName);
				preString = categoryName;
			}

			cursor.moveToNext();
		}
		cursor.close();

	}

	public void setCategory(String category) {
		choosencategory = category;
	}

	/**
	 * Returns the name in upper case, e.g. "Fruits" becomes "FRUITS".
	 */
	public String getCategory() {
		return choosencategory.toUpperCase();

	}

	public ArrayList getAllCategory() {

		return categories;

	}

	/**
	 * Builds one TimeCategoryWise per loaded category from columns 0, 1 and 2 of getCategoryTime,
	 * so each category must have a level row.
	 */
	public HashMap<String, TimeCategoryWise> getTimeCategoryWise(MainActivity mainActivity,
			DBAdepter dba) {
		HashMap<String, TimeCategoryWise> timings = new HashMap<String, TimeCategoryWise>();
		for (int i = 0; i < categories.size(); i++) {

			TimeCategoryWise timeCategoryWise = new TimeCategoryWise();
			String cat = categories.get(i);
			Cursor c = dba.getCategoryTime(cat);
			timeCategoryWise.easytime = c.getString(0);
			timeCategoryWise.mediumTime = c.getString(1);
			timeCategoryWise.hardTime = c.getString(2);
			c.close();
			timings.put(cat, timeCategoryWise);

		}
		return timings;

	}

	/**
	 * indexofdifficulty is a column index of getCategoryTime: 0 is easy, 1 medium and 2 hard.
	 */
	public String getSpecificTime(MainActivity mainActivity, DBAdepter dba,
			int indexofdifficulty) {

		Cursor c = dba.getCategoryTime(Constant.CHOOSEN_CATEGORY);
		String time = c.getString(indexofdifficulty);
		c.close();
		return time;

	}

	/**
	 * Opens and closes the adapter itself. Spaces become underscores, e.g. "ice cream" becomes
	 * "ice_cream". How many words are picked is set by Constant.NO_OF_SPELLINGS. The category must
	 * have at least one word, because nextInt(0) throws.
	 */
	public ArrayList<String> getDatacatogorieswise(MainActivity mainActivity,
			DBAdepter dba, int totalspelling) {



		ArrayList<String> listtosend = new ArrayList<String>();
		dba.open();
		Cursor cursor = dba.getCategorySpelling(Constant.CHOOSEN_CATEGORY);
		int curSize = cursor.getCount();
		cursor.moveToFirst();
		ArrayList<String> localspellings = new ArrayList<String>();
		for (int i = 0; i < curSize; i++) {
			String word = cursor.getString(0);
			if(word.contains(" ")){
				word=word.replaceAll(" ","_");
			}
			listtosend.add(word);

			cursor.moveToNext();

		}
		cursor.close();

		dba.close();

		ArrayList<String> spellings = new ArrayList<String>();
		ArrayList<String> sorteddata = new ArrayList<String>();
		int n, recordssize = listtosend.size();
		ArrayList<Integer> taken = new ArrayList<Integer>();
		Random r = new Random();
		int counter = 0;
		String spelling1;
		int limit=10;
		if(Constant.GRID_HEIGHT==8){
			 limit=8;
		}
		// pick random words that fit the grid until enough are chosen or none are left
		do {
			// Each drawn word leaves the pool whether or not it fits, so the loop ends after at
			// most as many draws as there are words. With limit 10, words of up to 9 letters are
			// kept; with an 8-high grid, words of up to 7 letters.
			n = r.nextInt(recordssize);
			spelling1 = listtosend.get(n);
			if (spelling1.length()  < limit) {
				spellings.add(spelling1.toUpperCase());
				listtosend.remove(spelling1);
				recordssize = listtosend.size();
				counter++;
			}
			if (spelling1.length() >= limit) {
				listtosend.remove(spelling1);
				recordssize = listtosend.size();
			}
		} while (counter != Constant.NO_OF_SPELLINGS && recordssize != 0);

		String holder = "";
		int index = 0;

		// order the chosen words from longest to shortest
		while(spellings.size()>0){
			for (int i = 0; i < spellings.size(); i++) {
				// Because of <=, the later of two equal-length words wins: [CAT, HORSE, DOG] sorts
				// to HORSE, DOG, CAT.
				if (holder.length() <= spellings.get(i).length()) {
					holder=spellings.get(i);
					index=i;
				}
			}
			spellings.remove(index);
			sorteddata.add(holder);
			holder="";
		}

		return sorteddata;

	}

}
