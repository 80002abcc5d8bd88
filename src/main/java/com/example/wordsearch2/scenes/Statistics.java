/*
 * Reads each category's easy, medium and hard best times once, at construction, through GetData,
 * with a DBAdepter opened just for that read. The rows go into one rectangle with alpha zero so
 * they move together, while the column labels and the back sprite are attached to the scene and
 * stay fixed. Scene touches feed a ScrollDetector, whose onScroll moves the rectangle within
 * bounds. The back sprite is the only registered touch area and returns to the menu on release.
 */
package com.example.wordsearch2.scenes;

import com.example.wordsearch2.MainActivity;
import com.example.wordsearch2.Manager.TextureManager;
import com.example.wordsearch2.common.Constant;
import com.example.wordsearch2.common.TimeCategoryWise;
import com.example.wordsearch2.common.Utility;
import com.example.wordsearch2.database.DBAdepter;
import com.example.wordsearch2.database.GetData;

import java.util.ArrayList;
import java.util.HashMap;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.input.touch.detector.ScrollDetector;

/**
 * Best times per category: one row per category with its easy, medium and hard time. The rows
 * scroll when they run past the screen; the back control returns to the menu.
 */
public class Statistics extends Scene implements Scene.IOnAreaTouchListener,
		Scene.IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener {

	/**
	 * Y of the first row, below the labels at y 100 and the back sprite at y 20.
	 */
	private static final int ROWS_TOP = 160;
	/**
	 * X of the easy, medium and hard columns, shared by the labels and the values so they line up.
	 */
	private static final int[] TIME_COLUMNS = { 300, 400, 500 };

	MainActivity mainActivity;
	private Sprite back;
	private Rectangle container;
	private ScrollDetector mScrollDetector;

	public Statistics(TextureManager textureManager, MainActivity mainActivity) {
		setUserData(Constant.STATISTICS_SCENE);
		this.mainActivity = mainActivity;
		Utility.setBackGround(textureManager.plainBackgroundRegion.deepCopy(), this);

		GetData getData = new GetData();
		DBAdepter dba = new DBAdepter(mainActivity);
		dba.open();
		HashMap<String, TimeCategoryWise> times = getData.getTimeCategoryWise(mainActivity, dba);
		dba.close();

		ArrayList<String> categories = getData.getAllCategory();
		int rowHeight = textureManager.categoryRegion.getHeight();
		// The height covers the top margin plus every row; 18 categories with rows 60 high give
		// 160 + 1080 = 1240, and onScroll uses it for its limit.
		container = new Rectangle(0, 0, Constant.CAMERA_WIDTH, ROWS_TOP + categories.size() * rowHeight);
		container.setAlpha(0f);
		attachChild(container);
		int y = ROWS_TOP;
		for (String category : categories) {
			// Every listed category needs an entry in times, as its fields are read on the next
			// lines.
			TimeCategoryWise time = times.get(category);
			container.attachChild(new Sprite(0, y, textureManager.categoryRegion.deepCopy()));
			String[] columns = { time.easytime, time.mediumTime, time.hardTime };
			container.attachChild(new Text(10, y + 16, textureManager.statisticsFont, category));
			for (int c = 0; c < columns.length; c++) {
				container.attachChild(new Text(TIME_COLUMNS[c], y + 16,
						textureManager.statisticsFont, columns[c]));
			}
			y += rowHeight;
		}

		// Labels and the back control stay in place over the scrolling rows.
		attachChild(new Sprite(TIME_COLUMNS[0], 100, textureManager.easyStastics.deepCopy()));
		attachChild(new Sprite(TIME_COLUMNS[1], 100, textureManager.mediumStastics.deepCopy()));
		attachChild(new Sprite(TIME_COLUMNS[2], 100, textureManager.hardStastics.deepCopy()));
		back = new Sprite(10, 20, textureManager.backBtnRegionList.deepCopy());
		attachChild(back);
		registerTouchArea(back);

		mScrollDetector = new ScrollDetector(this);
		this.setOnAreaTouchListener(this);
		this.setOnSceneTouchListener(this);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			back.setScale(1.2f);
		}
		if (pSceneTouchEvent.isActionUp()) {
			mainActivity.setScene(Constant.MENU_SCENE);
			// Returning true keeps this release from the scene listener and so from the scroll
			// detector.
			return true;
		}
		return false;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.isActionUp()) {
			back.setScale(1.0f);
		}
		return mScrollDetector.onTouchEvent(pSceneTouchEvent);
	}

	/**
	 * Moves the rows with the drag, from their starting place up to where the last row is at the
	 * bottom of the screen.
	 */
	@Override
	public void onScroll(ScrollDetector pScollDetector, TouchEvent pTouchEvent,
			float pDistanceX, float pDistanceY) {
		// If CAMERA_HEIGHT were 960 and the container 1240 high, lowest is -280 and y is kept in
		// [-280, 0]; when the rows fit on screen, lowest is 0 and they never move.
		float lowest = Math.min(0, Constant.CAMERA_HEIGHT - container.getHeight());
		float y = Math.max(lowest, Math.min(0, container.getY() + pDistanceY));
		container.setPosition(0, y);
	}
}
