/*
 * Runs one round of the word search. It takes the letter grid and word list from a
 * BuildingPuzzelScene, draws the grid as touchable letter sprites, lists the words to find and
 * runs a clock that ticks every 0.05 s. A drag across letters appends each touched cell's letter
 * to spelling and its index to cells. On release, the string is compared with every remaining
 * word: a match strikes the word through and keeps its cells blue, and a miss turns the cells
 * white again. When every word is found, the time is compared with the stored best for the current
 * difficulty, written back if it is as fast or faster, and the activity moves to the game over
 * scene.
 */
package com.example.wordsearch2.scenes;

import com.example.wordsearch2.MainActivity;
import com.example.wordsearch2.Manager.AudioManager;
import com.example.wordsearch2.Manager.DataManager;
import com.example.wordsearch2.Manager.TextureManager;
import com.example.wordsearch2.common.Constant;
import com.example.wordsearch2.database.DBAdepter;
import com.example.wordsearch2.database.GetData;

import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.primitive.Line;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.util.GLHelper;

public class GameScene extends Scene implements Scene.IOnAreaTouchListener,Scene.IOnSceneTouchListener{

	private Text heading;
	/**
	 * One letter sprite per grid cell, indexed by the same cell number as gameMetrix; the touch
	 * handlers find them by the index carried in each sprite's user data.
	 */
	private Sprite[] textSprite = new Sprite[Constant.GRID_HEIGHT * Constant.GRID_WEIDTH + 1];

	Text[] spellings = new Text[Constant.NO_OF_SPELLINGS];

	private ArrayList<Character> alpha = new ArrayList<Character>();

	/**
	 * Running cell index shared by both grid loops in initializeSprites; when they finish it
	 * equals GRID_HEIGHT * GRID_WEIDTH.
	 */
	int k = 0;
	/**
	 * User data of the last cell added during a drag, checked in onAreaTouched so repeated move
	 * events over the same cell do not add its letter again.
	 */
	String curString = "";
	/**
	 * Letters of the current drag in touch order; reset to empty on every release.
	 */
	String spelling = "";

	/**
	 * Count of words matched so far; the round ends when it reaches Names.size().
	 */
	private int spellingFound = 0;


	/**
	 * Cell indexes, as strings, of the cells touched in the current drag, parsed back to ints when
	 * the drag ends.
	 */
	private ArrayList<String> cells = new ArrayList<String>();

	private String choosenCategory = "";

	/**
	 * Static, so the word list is shared by every GameScene; found words are overwritten with "@"
	 * in place, which keeps the size and keeps indexes aligned with spellings.
	 */
	public static ArrayList<String> Names = new ArrayList<String>();
	static char[] gameMetrix = new char[Constant.GRID_HEIGHT
			* Constant.GRID_WEIDTH];
	String userTime = "";

	/**
	 * Seconds elapsed in this scene, updated on each timer tick.
	 */
	public  static float currentTime = 0;
	static int min = 0, sec = 0;
	private ChangeableText timeText;
	String DbTime = "";
	String MinTimeFrmDb = "";

	/**
	 * Layout offsets set per difficulty in initializeSprites: xThresold and yThresold shift the
	 * clock and word labels, and gridHeightThresold moves the top edge of the grid.
	 */
	int yThresold = 0;
	int xThresold = 0;
	int gridHeightThresold = +1;
	TimerHandler timerHandler;

	private Sprite sprite[] = new Sprite[Constant.GRID_HEIGHT
			* Constant.GRID_WEIDTH + 1];

	TextureManager textureManager;
	MainActivity mainActivity;
	private AudioManager audioManager;
	private DataManager dataManager;
	BuildingPuzzelScene buildingPuzzelScene;
	DBAdepter dba;
	GetData getData;

	public GameScene(TextureManager textureManager, MainActivity mainActivity,
			DataManager dataManager, AudioManager audioManager) {

		clearEntityModifiers();
		clearTouchAreas();
		clearUpdateHandlers();
		detachChildren();
		this.setUserData(Constant.GAME_SCENE);

		// Characters are added in index order so a character's position matches its texture in
		// textureManager.alphabets: 'A' is 0, 'Z' is 25, '_' is 26, the apostrophe 27 and '@' 28.
		alpha.add('A');
		alpha.add('B');
		alpha.add('C');
		alpha.add('D');
		alpha.add('E');
		alpha.add('F');
		alpha.add('G');
		alpha.add('H');
		alpha.add('I');
		alpha.add('J');
		alpha.add('K');
		alpha.add('L');
		alpha.add('M');
		alpha.add('N');
		alpha.add('O');
		alpha.add('P');
		alpha.add('Q');
		alpha.add('R');
		alpha.add('S');
		alpha.add('T');
		alpha.add('U');
		alpha.add('V');
		alpha.add('W');
		alpha.add('X');
		alpha.add('Y');
		alpha.add('Z');
		alpha.add('_');
		alpha.add('\'');
		alpha.add('@');

		this.textureManager = textureManager;
		this.mainActivity = mainActivity;
		this.audioManager = audioManager;
		this.dataManager = dataManager;
		// The word list, letter matrix and category all come from this builder, so it must exist
		// before the grid is drawn.
		buildingPuzzelScene = new BuildingPuzzelScene(textureManager, mainActivity);
		// The menu music is paused and the looping game music started for the length of the round;
		// updateDbIfRequired pauses it again on exit.
		if (AudioManager.bgMusic.isPlaying()) {
			AudioManager.bgMusic.pause();
		}
		if (audioManager != null && Constant.isSoundOn) {
			AudioManager.anotherSound.play();
			AudioManager.anotherSound.setLooping(true);
		}
		Names = buildingPuzzelScene.getSpellings();
		gameMetrix = buildingPuzzelScene.getGameMatrix();
		dba = new DBAdepter(mainActivity);
		getData = new GetData();

		// initializeSprites runs first because it sets xThresold and yThresold, which setTimer
		// uses to place the clock labels.
		initializeSprites();
		setTimer();
	}

	/**
	 * Draws the current time and best time labels, reads the stored best for this difficulty and
	 * starts the repeating clock.
	 */
	private void setTimer() {
		Text yourtime = new Text(xThresold + 50, yThresold + 814,
				textureManager.nameFonts, "YOUR TIME");
		attachChild(yourtime);
		timeText = new ChangeableText(xThresold + 80, yThresold + 844,
				textureManager.nameFonts, "xxx", "XXXXXX".length());
		timeText.setColor(1f, 0f, 1f);
		attachChild(timeText);

		// MinTimeFrmDb must hold minutes and seconds separated by a colon, since
		// updateDbIfRequired later splits it on that colon.
		dba.open();
		MinTimeFrmDb = getData.getSpecificTime(mainActivity, dba,
				getDifficultyindex());
		dba.close();

		Text BeatTime = new Text(xThresold + 50, yThresold + 884,
				textureManager.nameFonts, "BEAT TIME");

		Text BeatTimeDb = new Text(xThresold + 80, yThresold + 914,
				textureManager.nameFonts, MinTimeFrmDb);
		BeatTime.setColor(1f, 0f, 0f);
		attachChild(BeatTimeDb);
		attachChild(BeatTime);

		// Every 0.05 s the scene's total elapsed seconds are stored in
		// Constant.GAME_COMPLISION_TIME and shown zero-padded, so 65 seconds reads 01:05.
		timerHandler = new TimerHandler(0.05f, true, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				getTime();
				currentTime = getSecondsElapsedTotal();
				Constant.GAME_COMPLISION_TIME = currentTime;
				String tmin = min < 10 ? "0" + min : "" + min;
				String tsec = sec < 10 ? "0" + sec : "" + sec;
				timeText.setText(tmin + ":" + tsec);

			}
		});
		registerUpdateHandler(timerHandler);
	}

	/**
	 * EASY gives 0, MEDIUM 1, and any other difficulty 2.
	 */
	private int getDifficultyindex() {
		return Constant.CURRENT_DIFFICULTY == Constant.EASY ? 0
				: Constant.CURRENT_DIFFICULTY == Constant.MEDIUM ? 1 : 2;
	}

	// Sprite initializing
	private void initializeSprites() {

		// Each difficulty gets its own background and layout offsets; any value other than EASY or
		// MEDIUM takes the last branch.
		if (Constant.CURRENT_DIFFICULTY == Constant.EASY) {
			setBackground(new SpriteBackground(new Sprite(0, 0, Constant.CAMERA_WIDTH, Constant.CAMERA_HEIGHT,
					this.textureManager.gamebgEasyTexture.deepCopy()) {
				protected void onInitDraw(GL10 pGL) {
					GLHelper.enableDither(pGL);
					super.onInitDraw(pGL);
				}
			}));
			this.yThresold = -100;
			this.gridHeightThresold = -380;
		}

		else if (Constant.CURRENT_DIFFICULTY == Constant.MEDIUM) {
			this.gridHeightThresold = -375;
			this.yThresold = -20;
			setBackground(new SpriteBackground(new Sprite(0, 0, Constant.CAMERA_WIDTH, Constant.CAMERA_HEIGHT,
					this.textureManager.gamebgMediumTexture.deepCopy()) {
				protected void onInitDraw(GL10 pGL) {
					GLHelper.enableDither(pGL);
					super.onInitDraw(pGL);
				}
			}));

		} else {
			setBackground(new SpriteBackground(new Sprite(0, 0, Constant.CAMERA_WIDTH, Constant.CAMERA_HEIGHT,
					this.textureManager.gamebgTexture.deepCopy()) {
				protected void onInitDraw(GL10 pGL) {
					GLHelper.enableDither(pGL);
					super.onInitDraw(pGL);
				}
			}));
			gridHeightThresold = -385;
			this.xThresold = 10;
			this.yThresold = 10;

		}

		choosenCategory = buildingPuzzelScene.getChoosenCategory();

		// add heading
		if (choosenCategory.length() <= 9) {
			// The heading is built once only to measure its width, then rebuilt at x =
			// (CAMERA_WIDTH - w) / 2 to centre it.
			heading = new Text(0, 0, textureManager.headingFont,
					choosenCategory);
			float w = heading.getWidth();
			heading = new Text((Constant.CAMERA_WIDTH - w) / 2, 20,
					textureManager.headingFont, choosenCategory);
			attachChild(heading);
		} else {
			// Names longer than nine characters get a heading only if they contain a space.
			if (choosenCategory.contains(" ")) {
				// long category names are drawn one word per line, centred
				String[] splitedCategory = choosenCategory.split(" ");
				float width = 0;
				int y = 0;
				// A name with "&", "of" or "to" anywhere, even inside a word, uses the very small
				// font in 20 px steps; any other name uses the small font in 30 px steps.
				if (choosenCategory.contains("&") || choosenCategory.contains("of") || choosenCategory.contains("to")) {
					y = 5;
				
					for (int i = 0; i < splitedCategory.length; i++) {
						 width = new Text(0, 0,
								textureManager.headingFontVerySmall,
								splitedCategory[i]).getWidthScaled();

						Text cat = new Text((Constant.CAMERA_WIDTH - width) / 2, y,
								textureManager.headingFontVerySmall, splitedCategory[i]);
						attachChild(cat);
						y = y + 20;
					}
				}
				else {
					y = 10;
					for (int i = 0; i < splitedCategory.length; i++) {
					 width = new Text(0, 0,
							textureManager.headingFontSmall,
							splitedCategory[i]).getWidthScaled();

					Text cat = new Text((Constant.CAMERA_WIDTH - width) / 2, y,
							textureManager.headingFontSmall, splitedCategory[i]);
					attachChild(cat);
					y = y + 30;
				}
				}
			}

		}

		float sizeX = 1.6f, x, X, y;
		// Integer division comes first: if GRID_WEIDTH were 10, X = 300 - 5 * 50 = 50, the left
		// edge of each row.
		X = 300 - Constant.GRID_WEIDTH / 2 * 50;

		x = X + sizeX;
		y = gridHeightThresold + 512;
		Rectangle rect;

		// Both loops also stop once k reaches the cell count, so the matrix is walked row by row
		// exactly once.
		for (int m = 0; m < Constant.GRID_HEIGHT
				&& k < Constant.GRID_HEIGHT * Constant.GRID_WEIDTH; m++) {
			for (int n = 0; n < Constant.GRID_WEIDTH
				    && k < Constant.GRID_HEIGHT * Constant.GRID_WEIDTH; n++) {

				// Each cell is a 1x1 red rectangle holding its tile and letter sprites, so both
				// are placed together.
				rect = new Rectangle(x, y, 1, 1);
				rect.setColor(1, 0, 0);

				sprite[k] = new Sprite(0, 0,
						this.textureManager.spriteTexture.deepCopy());

				// User data is the cell's character followed by its index, e.g. "A12";
				// onAreaTouched reads charAt(0) as the letter and substring(1) as the cell index.
				sprite[k].setUserData(gameMetrix[k] + "" + k);

				sprite[k].setScale(1.2f);

				rect.attachChild(sprite[k]);

				char ch = gameMetrix[k];

				if (alpha.contains(ch)) {

					int i = alpha.indexOf(ch);
					textSprite[k] = new Sprite(-4f, 0f,
							this.textureManager.alphabets[i].deepCopy());

					textSprite[k].setScale(0.7f);
					textSprite[k].setUserData(gameMetrix[k] + "" + k);
					registerTouchArea(textSprite[k]);
				} else {

					// Characters outside alpha are drawn with alphabets[28], the '@' texture, at a
					// slightly larger scale.
					textSprite[k] = new Sprite(0f, 0f,
							this.textureManager.alphabets[28].deepCopy());

					textSprite[k].setScale(0.8f);

					textSprite[k].setUserData(gameMetrix[k] + "" + k);									
					registerTouchArea(textSprite[k]);
				}

				rect.attachChild(textSprite[k]);

				// The tile sits behind the letter once sortChildren applies this order; a letter's
				// z index is later raised to 1 to mark it as part of a found word.
				sprite[k].setZIndex(-1);
				textSprite[k].setZIndex(0);

				rect.sortChildren();

				this.attachChild(rect);

				// The next column starts one scaled tile width, plus 0.03, to the right.
				x = (float) (x + (sprite[k].getWidthScaled() + .03));

				k++;
			}
			// Rows are spaced CELL_SIZE + 1 apart and x returns to the row start.
			y = y + Constant.CELL_SIZE + 1;
			x = X + sizeX;
		}
		setOnAreaTouchListener(this);
		setOnSceneTouchListener(this);
		
		displayNames();
		
	}

	/**
	 * Lists the words in two columns, the first half at x 240 and the rest at x 400, 22 px apart;
	 * with 7 words, 7 / 2 = 3 go left and 4 go right. spellings[i] is the label for Names.get(i),
	 * which the touch handlers use to strike out a found word.
	 */
	public void displayNames() {

		Names = buildingPuzzelScene.getSpellings();
		int x = 240, y = 812;

		for (int i = 0; i < Names.size() / 2; i++) {
			spellings[i] = new Text(x, yThresold + y,
					textureManager.DisplaySpellingFonts, Names.get(i));
			attachChild(spellings[i]);
			y = y + 22;
		}
		x = 400;
		y = 812;
		for (int i = Names.size() / 2; i < Names.size(); i++) {
			spellings[i] = new Text(x, yThresold + y,
					textureManager.DisplaySpellingFonts, Names.get(i));
			attachChild(spellings[i]);
			y = y + 22;
		}

	}

	/**
	 * Handles a release anywhere on the scene the same way as a release on a letter in
	 * onAreaTouched: the drag's string is matched against the remaining words, then the drag state
	 * is reset.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene,
			TouchEvent pSceneTouchEvent) {
		
		if (pSceneTouchEvent.isActionUp()) {
			for (int i = 0; i < Names.size(); i++) {

				if (spelling.equals(Names.get(i))) {

					Names.set(i, "@");

					for (int c = 0; c < cells.size(); c++) {

						int index = Integer.parseInt(cells.get(c));
						// Z index 1 marks these cells as found, so the reset loop below leaves
						// them blue.
						textSprite[index].setZIndex(1);
					}

					if (audioManager != null && Constant.isSoundOn) {
						AudioManager.spellingFoundSound.play();
					}

					spellingFound++;

					// Found words are counted against the full list size, which the "@" markers
					// leave unchanged.
					if (spellingFound == Names.size()) {

						new Text(200, 512 + 50, textureManager.headingFont,
								"YOU WON");
						unregisterUpdateHandler(timerHandler);
						Constant.GAME_COMPLISION_TIME = currentTime;
						gameCompleted();

					}

					// A 2 px black line through the vertical middle of the word's label, as wide
					// as the label.
					Line l = new Line(spellings[i].getX(), spellings[i].getY()
							+ spellings[i].getHeight() / 2, spellings[i].getX()
							+ spellings[i].getWidth(), spellings[i].getY()
							+ spellings[i].getHeight() / 2, 2);
					l.setColor(0, 0, 0);
					this.attachChild(l);
					spelling = "";
					cells.clear();

				}

			}

			// Cells of an unmatched drag turn white again; found cells keep their colour.
			for (int j = 0; j < cells.size(); j++) {

				int index = Integer.parseInt(cells.get(j));

				if (textSprite[index].getZIndex() != 1)
					textSprite[index].setColor(1, 1, 1);
			}

			spelling = "";
			cells.clear();

			return true;
		}
			return false;
	}		

	/**
	 * On a down or move event over a letter sprite, the sprite is tinted blue and its letter and
	 * cell index are appended to the drag; a release over a letter runs the same match and reset
	 * as onSceneTouchEvent.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			if (pTouchArea instanceof Sprite) {

				Sprite face = (Sprite) pTouchArea;

				String str = face.getUserData().toString();

				face.setColor(0, 0, 1);

				char ch = str.charAt(0);
				spelling += ch;
				curString = str;
				cells.add(str.substring(1));
				return true;
			}
		} else if (pSceneTouchEvent.isActionMove()) {
			if (pTouchArea instanceof Sprite) {
				Sprite face = (Sprite) pTouchArea;

				String str = face.getUserData().toString();

				face.setColor(0, 0, 1);

				// Move events keep arriving while the finger stays on one sprite; this check keeps
				// that cell from being added again on consecutive events.
				if (str != curString) {
					char ch = str.charAt(0);
					spelling += ch;
					curString = str;
					cells.add(str.substring(1));
				}
				return true;
			}
		}

		else if (pSceneTouchEvent.isActionUp()) {

			for (int i = 0; i < Names.size(); i++) {

				if (spelling.equals(Names.get(i))) {

					Names.set(i, "@");

					for (int c = 0; c < cells.size(); c++) {

						int index = Integer.parseInt(cells.get(c));
						textSprite[index].setZIndex(1);
					}

					if (audioManager != null && Constant.isSoundOn) {
						AudioManager.spellingFoundSound.play();
					}

					spellingFound++;

					if (spellingFound == Names.size()) {

						new Text(200, 512 + 50, textureManager.headingFont,
								"YOU WON");
						unregisterUpdateHandler(timerHandler);
						Constant.GAME_COMPLISION_TIME = currentTime;
						gameCompleted();

					}

					Line l = new Line(spellings[i].getX(), spellings[i].getY()
							+ spellings[i].getHeight() / 2, spellings[i].getX()
							+ spellings[i].getWidth(), spellings[i].getY()
							+ spellings[i].getHeight() / 2, 2);
					l.setColor(0, 0, 0);
					this.attachChild(l);
					spelling = "";
					cells.clear();

				}

			}

			for (int j = 0; j < cells.size(); j++) {

				int index = Integer.parseInt(cells.get(j));

				if (textSprite[index].getZIndex() != 1)
					textSprite[index].setColor(1, 1, 1);
			}

			spelling = "";
			cells.clear();

			return true;
		}

		return false;
	}

	/**
	 * Recomputes min and sec from the final time, stores them in Constant.userTime as mm:ss, then
	 * hands over to updateDbIfRequired, which ends the scene.
	 */
	public void gameCompleted() {

		getTime();
		new Text(200, 512 + 90, textureManager.headingFont, min + ":"
				+ sec);
		
		String tmin = min < 10 ? "0" + min : "" + min;
		String tsec = sec < 10 ? "0" + sec : "" + sec;

		Constant.userTime = tmin + ":" + tsec;
		updateDbIfRequired();
	}

	/**
	 * Splits Constant.GAME_COMPLISION_TIME into whole minutes and seconds; e.g. 125.4 is cast to
	 * 125, giving min 2 and sec 5.
	 */
	void getTime() {

		if (Constant.GAME_COMPLISION_TIME > 60) {
			min = (int) Constant.GAME_COMPLISION_TIME / 60;
			sec = (int) Constant.GAME_COMPLISION_TIME % 60;
		} else {
			min = 0;
			sec = (int) Constant.GAME_COMPLISION_TIME;
		}

	}

	/**
	 * Compares the round's time with MinTimeFrmDb, which must be two colon-separated integers; a
	 * stored 0:0 counts as no record yet, so any non-zero time beats it.
	 */
	void updateDbIfRequired() {
		boolean dbChangeNeeded = false;
		StringTokenizer st = new StringTokenizer(MinTimeFrmDb, ":");
		int mindb = Integer.parseInt(st.nextElement().toString());
		int secdb = Integer.parseInt(st.nextElement().toString());
		Constant.DbTime = mindb + ":" + secdb;

		if (mindb == 0 && secdb == 0 && (min != 0 || sec != 0)) {
			dbChangeNeeded = true;
		} else {
			// A stored time with more minutes, or with equal minutes and at least as many seconds,
			// is replaced, so a tie counts as a new record: stored 1:30 against a round of 1:30
			// sets the flag, against 1:31 it does not.
			if (mindb > min) {
				dbChangeNeeded = true;
			}
			if (mindb == min) {
				if (secdb > sec) {
					dbChangeNeeded = true;
				}
				if (secdb == sec) {
					dbChangeNeeded = true;
				}
			}
		}

		// The result is published in Constant.beatRecord whether or not the database is written.
		Constant.beatRecord = dbChangeNeeded;
		if (dbChangeNeeded) {
			dba.open();
			// The new record is written as zero-padded mm:ss into the time for the current
			// difficulty, keyed by Constant.CHOOSEN_CATEGORY.
			String tsec = sec < 10 ? "0" + sec : "" + sec;
			String tmin = min < 10 ? "0" + min : "" + min;
			if (Constant.CURRENT_DIFFICULTY == Constant.EASY) {
				dba.setCategoryEasyTime(Constant.CHOOSEN_CATEGORY, tmin + ":"
						+ tsec);
			}
			if (Constant.CURRENT_DIFFICULTY == Constant.MEDIUM) {
				dba.setCategoryMediumTime(Constant.CHOOSEN_CATEGORY, tmin + ":"
						+ tsec);
			}
			if (Constant.CURRENT_DIFFICULTY == Constant.HARD) {
				dba.setCategoryHardTime(Constant.CHOOSEN_CATEGORY, tmin + ":"
						+ tsec);
			}
			dba.close();
		}
		// The scene is cleared and the looping game music paused before switching to game over.
		clearScene();
		if (this.audioManager != null && Constant.isSoundOn
				&& AudioManager.anotherSound.isPlaying()) {
			AudioManager.anotherSound.pause();
		}
		this.mainActivity.setScene(Constant.GAME_OVER_SCENE);
	}

	/**
	 * Detaches every child and removes modifiers, touch areas and update handlers, including the
	 * clock, so the scene stops reacting before the switch.
	 */
	void clearScene() {

		detachChildren();
		clearEntityModifiers();
		clearTouchAreas();
		clearUpdateHandlers();
	}

}
