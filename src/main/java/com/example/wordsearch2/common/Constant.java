/*
 * Shared game settings kept as static fields: grid size, cell size, difficulty names, timing and
 * record values, the sound flag, camera size and integer scene identifiers. Fields not marked
 * final can be changed at run time by any class, and every reader sees the new value.
 */
package com.example.wordsearch2.common;

public class Constant {

	public static String CHOOSEN_CATEGORY = "surprice";
	public static int CELL_SIZE = 51;

	/**
	 * Not final; GridArrayCreator sizes its grid array from these when an instance is built, so
	 * later changes do not resize an existing array.
	 */
	public static int GRID_HEIGHT = 12;
	public static int GRID_WEIDTH = 10;
	public static int NO_OF_SPELLINGS = 10;
	public static String CURRENT_DIFFICULTY = "Easy";
	public final static String EASY = "Easy";
	public final static String MEDIUM = "Medium";
	public final static String HARD = "Hard";
	public static float GAME_COMPLISION_TIME = 0;
	public static float DB_TIME = 0;
	public static boolean beatRecord = false;
	public static String DbTime = "50:50:50";
	public static String userTime = "00:00";
	public static boolean isSoundOn = true;

	/* camera size */
	public static final int CAMERA_WIDTH = 600;
	public static final int CAMERA_HEIGHT = 1024;

	/*** scene identification */
	public static final int LOADING_SCENE = 0;
	public static final int MENU_SCENE = 1;
	public static final int DIFFICULTY_SELECT_SCENE = 2;
	public static final int CATEGORY_SELECT_SCENE = 3;
	public static final int BUILDING_PUZZEL = 4;
	public static final int GAME_SCENE = 5;
	public static final int STATISTICS_SCENE = 6;
	public static final int GAME_OVER_SCENE = 7;
	public static final int INSTRUCTION_SCENE = 8;

}
