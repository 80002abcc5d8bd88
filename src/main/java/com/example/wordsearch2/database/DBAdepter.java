/*
 * Wraps an SQLite database of two tables: one row per word (category, word, link) and one row per
 * category holding easy, medium and hard times plus a lock string. The first time the database
 * file is created, the helper seeds both tables from the raw wordsearch resource. The resource
 * holds a category header followed by word and link line pairs. Callers must call open() before
 * any query or update, because every method uses the db field that open() sets. Queries return
 * cursors the caller closes, and the setters update every row whose category matches.
 */
package com.example.wordsearch2.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.dl.wordsearch.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class DBAdepter
{

	public static final String	CATEGORY_KEY			= "category";
	public static final String	SPELLING_KEY			= "spelling";
	public static final String	SPE_LINK_KEY			= "spellinglink";

	public static final String	LEVEL_EASY_TIME			= "easy";
	public static final String	LEVEL_MEDIUM_TIME		= "medium";
	public static final String	LEVEL_HARD_TIME			= "hard";
	public static final String	LEVEL_LOCK				= "lock";

	private static final String	TAG						= "DBAdapter";

	private static final String	DATABASE_NAME			= "WordSearchDataBase";
	private static final String	DATABASE_TABLE_WORDSEARCH	= "wordsearch";
	private static final String	DATABASE_TABLE_CATEGORY_LEVEL	= "categoryLevel";

	private static final int	DATABASE_VERSION		= 1;

	// table wordsearch = category, spelling, spelling link
	// table categoryLevel=category, easy, medium,hard, lock

	private static final String	DATABASE_CREATE_WORDSEARCH =
        "create table " + DATABASE_TABLE_WORDSEARCH +
        "(" + CATEGORY_KEY          + " text not null, " +
              SPELLING_KEY          + " text not null, "   +
              SPE_LINK_KEY          + " text not null);";

	private static final String	DATABASE_CREATE_CATEGORY_LEVEL =
        "create table " + DATABASE_TABLE_CATEGORY_LEVEL +
        "(" + CATEGORY_KEY          + " text not null, " +
              LEVEL_EASY_TIME       + " text not null, " +
              LEVEL_MEDIUM_TIME     + " text not null, " +
              LEVEL_HARD_TIME       + " text not null, " +
              LEVEL_LOCK            + " text not null);";

	/**
	 * Lock value written for each seeded category and by insertAllCategoryLevel; being static, its
	 * current value carries over between adapter instances in one process.
	 */
	static String				lock										= "0:0:0";

	/**
	 * Counts seeded categories. The first 17 categories (0..16) get "0:0:0". From the 18th on,
	 * seededCategories > 16 holds and they get "1:1:1".
	 */
	private static int			seededCategories							= 0;

	public final Context		context;

	private DatabaseHelper		DBHelper;

	/**
	 * Set only by open(); it is null until then, so a query made before open() throws
	 * NullPointerException.
	 */
	private SQLiteDatabase		db;

	public DBAdepter(Context ctx)
	{
		this.context = ctx;
		DBHelper = new DatabaseHelper(context);
	}

	/**
	 * SQLiteOpenHelper calls onCreate only when the database file does not exist yet, so the
	 * schema and seed data are built then.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper
	{
		public Context context = null;

		DatabaseHelper(Context context)
		{
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
			this.context = context;
		}

		@Override
		public void onCreate(SQLiteDatabase db)
		{

			db.execSQL(DATABASE_CREATE_WORDSEARCH);
			db.execSQL(DATABASE_CREATE_CATEGORY_LEVEL);
			// Seeding runs inside onCreate, so it happens once per database file, and again after
			// onUpgrade drops the tables.
			insertValue(db);

		}

		/**
		 * Reads the resource line by line. The first line of each block is a category header, and
		 * the lines after it come in pairs, word then link. A block ends at a line that begins or
		 * ends with '>', which starts the next block, or at the end of the file. Every line must
		 * be non-empty, because charAt(0) is read on it. An IOException stops parsing and keeps
		 * the rows already inserted.
		 */
		public void insertValue(SQLiteDatabase db)
		{
			InputStream in = context.getResources().openRawResource(R.raw.wordsearch);
			InputStreamReader inputStreamReader = new InputStreamReader(in);

			BufferedReader inRd = new BufferedReader(inputStreamReader);
			String text = null;
			try
			{
				text = inRd.readLine();
				int categoryCount = 0;
				while (text != null)
				{
					// Drops the first and last characters of the header, e.g. a 7-character header
					// keeps its characters 1 to 5.
					String cate = text.substring(1, text.length() - 1);
					text = inRd.readLine();
					categoryCount++;
					if (seededCategories > 16) lock = "1:1:1";
					else
						seededCategories++;
					ContentValues cv = new ContentValues();
					cv.put(CATEGORY_KEY, cate);
					// A new category starts with "00:00" at each level.
					cv.put(LEVEL_EASY_TIME, "00:00");
					cv.put(LEVEL_MEDIUM_TIME, "00:00");
					cv.put(LEVEL_HARD_TIME, "00:00");
					cv.put(LEVEL_LOCK, lock);
					db.insert(DATABASE_TABLE_CATEGORY_LEVEL, null, cv);
					// The header was already consumed by the readLine above, so this test sees the
					// line after it.
					while (text != null && text.charAt(0) != '>'
							&& text.charAt(text.length() - 1) != '>')
					{
						String spelling = text;
						text = inRd.readLine();
						// The link is the line right after the word; a word on the last line
						// leaves spe_link null.
						String spe_link = text;
						ContentValues initialValues = new ContentValues();
						initialValues.put(CATEGORY_KEY, cate);
						initialValues.put(SPELLING_KEY, spelling);
						initialValues.put(SPE_LINK_KEY, spe_link);
						db.insert(DATABASE_TABLE_WORDSEARCH, null, initialValues);
						text = inRd.readLine();
					}
				}
			}
			catch (IOException e1)
			{
				e1.printStackTrace();
			}
			finally
			{
				// Runs whether or not parsing threw, so the resource stream is closed in both
				// cases.
				try
				{
					in.close();
				}
				catch (IOException e1)
				{
					e1.printStackTrace();
				}
			}
		}

		/**
		 * Both tables are dropped and onCreate seeds them again from the resource, so saved times
		 * and locks are replaced with the seed values.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
		{
			Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
					+ newVersion + ", which will destroy all old data");
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_WORDSEARCH);
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_CATEGORY_LEVEL);
			onCreate(db);
		}
	}

	/**
	 * Returns this so construction and opening can be chained; on first use getWritableDatabase
	 * creates and seeds the database.
	 */
	public DBAdepter open() throws SQLException
	{
		db = DBHelper.getWritableDatabase();
		return this;
	}

	/**
	 * Closes the helper's database; open() must be called again before further queries.
	 */
	public void close()
	{
		DBHelper.close();
	}

	/**
	 * Returns the category of every word row, so a category appears once per word, with no ORDER
	 * BY; GetData.getAllData collapses adjacent repeats.
	 */
	public Cursor getAllCategory()
	{
		return db.query(DATABASE_TABLE_WORDSEARCH, new String[] { "category"}, null, null,
			null, null, null);
	}

	/**
	 * Returns distinct (word, link) pairs for one category, already moved to the first row; an
	 * unknown category yields an empty cursor.
	 */
	public Cursor getCategorySpelling(String cate) throws SQLException
	{

		Cursor mCursor =
				db.query(true, DATABASE_TABLE_WORDSEARCH, new String[] {
						                         SPELLING_KEY, SPE_LINK_KEY
						                        },
					CATEGORY_KEY + "=?", new String[] { cate }, null, null, null, null);
		if (mCursor != null)
		{
			mCursor.moveToFirst();
		}
		return mCursor;

	}

	/**
	 * The lock stored is the current value of the static lock field, not a parameter.
	 */
	public void insertAllCategoryLevel(String category, String easy, String medium,
			String hard)
	{
		ContentValues initialValues = new ContentValues();
		initialValues.put(CATEGORY_KEY, category);
		initialValues.put(LEVEL_EASY_TIME, easy);
		initialValues.put(LEVEL_MEDIUM_TIME, medium);
		initialValues.put(LEVEL_HARD_TIME, hard);
		initialValues.put(LEVEL_LOCK, lock);
		db.insert(DATABASE_TABLE_CATEGORY_LEVEL, null, initialValues);
	}

	public Cursor getCategoryImages(String cate) throws SQLException
	{

		Cursor mCursor =
				db.query(true, DATABASE_TABLE_CATEGORY_LEVEL,
					new String[] { LEVEL_LOCK }, CATEGORY_KEY + "=?",
					new String[] { cate }, null, null, null, null);
		if (mCursor != null)
		{
			mCursor.moveToFirst();
		}
		return mCursor;

	}

	/**
	 * Reads the lock of the first matching row and closes the cursor itself; the category must
	 * exist, or getString on the empty cursor throws.
	 */
	public String getCategoryLock(String cate) throws SQLException
	{
		String lock = null;
		Cursor mCursor =
				db.query(true, DATABASE_TABLE_CATEGORY_LEVEL,
					new String[] { LEVEL_LOCK }, CATEGORY_KEY + "=?",
					new String[] { cate }, null, null, null, null);
		mCursor.moveToFirst();
		lock = mCursor.getString(0);
		mCursor.close();
		return lock;

	}

	public Cursor getAllCategoryLock() throws SQLException
	{

		return db.query(DATABASE_TABLE_CATEGORY_LEVEL, new String[] {
			                                                     CATEGORY_KEY, LEVEL_LOCK
			                                                    }, null, null, null, null,
			null);

	}

	public Cursor getEasyTimeRecord() throws SQLException
	{
		return db.query(DATABASE_TABLE_CATEGORY_LEVEL,
			new String[] { LEVEL_EASY_TIME }, null, null, null, null, null);
	}

	/**
	 * The column is chosen by exact, case-sensitive match: "Easy" and "Medium" select their own
	 * columns, and any other string, such as "easy", selects the hard column. Rows come back for
	 * all categories.
	 */
	public Cursor getTimeRecord(String strLevel) throws SQLException
	{
		Cursor mCursor;
		if (strLevel.equals("Easy")) mCursor =
				db.query(DATABASE_TABLE_CATEGORY_LEVEL,
					new String[] { LEVEL_EASY_TIME }, null, null, null, null, null);
		else if (strLevel.equals("Medium")) mCursor =
				db.query(DATABASE_TABLE_CATEGORY_LEVEL,
					new String[] { LEVEL_MEDIUM_TIME }, null, null, null, null, null);
		else
			mCursor =
					db.query(DATABASE_TABLE_CATEGORY_LEVEL,
						new String[] { LEVEL_HARD_TIME }, null, null, null, null, null);
		return mCursor;
	}

	public Cursor getAllCategoryFromLevel()
	{

		return db.query(DATABASE_TABLE_CATEGORY_LEVEL, new String[] {
			                                                     CATEGORY_KEY, LEVEL_EASY_TIME,
			                                                     LEVEL_MEDIUM_TIME,
			                                                     LEVEL_HARD_TIME,
			                                                     LEVEL_LOCK
			                                                    }, null, null, null, null,
			null);
	}

	/**
	 * The three level times come back as columns 0, 1 and 2 (easy, medium, hard), positioned on
	 * the first row; GetData reads them by those indexes.
	 */
	public Cursor getCategoryTime(String cate) throws SQLException
	{


		Cursor mCursor =
				db.query(true, DATABASE_TABLE_CATEGORY_LEVEL, new String[] {
					LEVEL_EASY_TIME, LEVEL_MEDIUM_TIME, LEVEL_HARD_TIME
				}, CATEGORY_KEY + "=?", new String[] { cate }, null, null, null, null);
		mCursor.moveToFirst();
        if (mCursor != null)
		{
			mCursor.moveToFirst();
		}
		return mCursor;

	}
	/**
	 * Updates every row with this category; if no row matches, nothing changes.
	 */
	public void setCategoryLock(String cate, String lock) throws SQLException
	{
		ContentValues cv = new ContentValues();
		cv.put(LEVEL_LOCK, lock);
		db.update(DATABASE_TABLE_CATEGORY_LEVEL, cv, CATEGORY_KEY + "=?", new String[] { cate });
	}

	/**
	 * The time is stored as whatever string the caller passes; no format is checked.
	 */
	public void setCategoryEasyTime(String cate, String time) throws SQLException
	{
		ContentValues cv = new ContentValues();

		cv.put(LEVEL_EASY_TIME, time);
		db.update(DATABASE_TABLE_CATEGORY_LEVEL, cv, CATEGORY_KEY + "=?",
			new String[] { cate });

	}

	public void setCategoryMediumTime(String cate, String time) throws SQLException
	{
		ContentValues cv = new ContentValues();
		cv.put(LEVEL_MEDIUM_TIME, time);
		db.update(DATABASE_TABLE_CATEGORY_LEVEL, cv, CATEGORY_KEY + "=?",
			new String[] { cate });
	}

	public void setCategoryHardTime(String cate, String time) throws SQLException
	{
		ContentValues cv = new ContentValues();
		cv.put(LEVEL_HARD_TIME, time);
		db.update(DATABASE_TABLE_CATEGORY_LEVEL, cv, CATEGORY_KEY + "=?",
			new String[] { cate });
	}


}
