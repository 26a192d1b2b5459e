/*
 * Keeps scores in a local SQLite file, score.db, whose tables are built on demand instead of by
 * the open helper. creatTable drops and rebuilds a named table of _id, name, score and position;
 * the insert methods add rows and the getters read them back. Each method first loads a writable
 * or readable database into the shared db field, which close releases.
 */
package com.drasatix.bangla.poems.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.drasatix.bangla.poems.model.Score;

import java.util.ArrayList;

public class DbHelperWritable extends SQLiteOpenHelper {

	private SQLiteDatabase db;
	private final Context mContext;
	private static String dbPath = null;
	private static final String DB_NAME = "score.db";
	private static final int DB_VERSION = 1;
	/**
	 * Set to the table name by creatTable, insertScore and insertData; only the CREATE statement
	 * in creatTable reads it.
	 */
	private String TABLE_NAME = null;

	/**
	 * creatTable joins these names and types so that table "scores" becomes: CREATE TABLE scores
	 * (_id INTEGER PRIMARY KEY, name TEXT, score TEXT, position INT).
	 */
	private String COL_0_TITLE = "_id";
	private String COL_1_TITLE = "name";
	private String COL_2_TITLE = "score";
	private String COL_3_TITLE = "position";

	private String COL_1_TYPE = "TEXT";
	private String COL_2_TYPE = "TEXT";
	private String COL_3_TYPE = "INT";

	public DbHelperWritable(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		this.mContext = context;
		dbPath = "/data/data/" + context.getPackageName() + "/databases/";
	}

	/**
	 * Left empty because the file starts with no tables; creatTable must run before any insert or
	 * read on a table.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	@Override
	public synchronized void close() {
		if (db != null)
			db.close();
		super.close();
	}

	public void dropTable(String tableName) {
		db = this.getWritableDatabase();

		String sql = "DROP TABLE IF EXISTS " + tableName + ";";
		try {
			db.execSQL(sql);
			Log.d("DBHW", tableName + " Droped");
		} catch (Exception e) {
			Log.d("DBHW", tableName + " Droping Failed");
		}
	}
	
	public void clearTable(String tableName) {
		// Uses the db field as left by an earlier call such as creatTable or an insert; passing
		// null clauses deletes every row but keeps the table.
		db.delete(tableName, null, null);
	}

	public void creatTable(String tableName) {
		this.TABLE_NAME = tableName;
		db = this.getWritableDatabase();

		// Dropping first means calling this on an existing table discards all its rows and starts
		// it empty.
		dropTable(tableName);

		String sql = "CREATE TABLE " + TABLE_NAME + " (" + COL_0_TITLE
				+ " INTEGER PRIMARY KEY, " + COL_1_TITLE + " " + COL_1_TYPE
				+ ", " + COL_2_TITLE + " " + COL_2_TYPE + ", " + COL_3_TITLE + " " + COL_3_TYPE + ")";

		try {
			db.execSQL(sql);
			Log.d("DBHW", "Table created successfully");
		} catch (Exception e) {
			Log.d("DBHW", "Table doesn't created");
			e.printStackTrace();
		}
	}

	public void insertScore(String tableName, Score score) {
		this.TABLE_NAME = tableName;
		db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(COL_0_TITLE, score.getId());
		values.put(COL_1_TITLE, score.getName());
		// The double becomes text, so 87.5 is stored as "87.5", which the readers turn back with
		// Double.parseDouble.
		values.put(COL_2_TITLE, String.valueOf(score.getScore()));
		values.put(COL_3_TITLE, score.getPosition());

		try {
			// SQLiteDatabase.insert reports a failure such as a repeated _id by returning -1
			// rather than throwing, so an existing row with that id stays as it was.
			db.insert(tableName, null, values);
		} catch (Exception e) {
			Log.d("DBHW", "data insertion failed");
			e.printStackTrace();
		}
	}
	
	public void insertData(String tableName, int id, String title, String body, int bookmark) {

		this.TABLE_NAME = tableName;
		db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		// Fills the same four columns as insertScore: the title goes to name, the body to score
		// and the bookmark to position.
		values.put(COL_0_TITLE, id);
		values.put(COL_1_TITLE, title);
		values.put(COL_2_TITLE, body);
		values.put(COL_3_TITLE, bookmark);

		try {
			db.insert(tableName, null, values);
			Log.d("DBHW", "data insertion successfull");
		} catch (Exception e) {
			Log.d("DBHW", "data insertion failed");
		}
	}

	/**
	 * colIndex is a zero-based position in the table's column order, because a null projection
	 * returns every column. Returns null when no row has this _id.
	 */
	public String getDataById(String tableName, int id, int colIndex) {

		db = this.getReadableDatabase();

		String selection = COL_0_TITLE + "= ?";
		String[] selectionArgs = { Integer.toString(id) };

		Cursor cursor = db.query(tableName, null, selection, selectionArgs,
				null, null, null);
		String data = cursor.moveToFirst() ? cursor.getString(colIndex) : null;
		cursor.close();
		return data;
	}

	public Score getScoreById(String tableName, int id) {

		db = this.getReadableDatabase();

		String selection = COL_0_TITLE + "= ?";
		String[] selectionArgs = { Integer.toString(id) };

		Cursor cursor = db.query(tableName, null, selection, selectionArgs,
				null, null, null);

		Score sItem = null;

		// Columns are found by name, so their order in the table does not matter; with no matching
		// row the method returns null.
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			String name = cursor.getString(cursor.getColumnIndex(COL_1_TITLE));
			double score = Double.parseDouble(cursor.getString(cursor
					.getColumnIndex(COL_2_TITLE)));
			int position = cursor.getInt(cursor.getColumnIndex(COL_3_TITLE));
			
			sItem = new Score(id, name, score, position);
		}
		cursor.close();
		return sItem;
	}

	public ArrayList<Score> getAllScore(String tableName) {

		db = this.getReadableDatabase();

		ArrayList<Score> allScore = new ArrayList<Score>();

		String sql = "select * from " + tableName;
		Cursor cursor = db.rawQuery(sql, null);

		Score scoreObject;
		// On an empty table moveToFirst leaves the cursor past the end, so the loop is skipped and
		// an empty list returns; rows come unsorted.
		cursor.moveToFirst();
		
		while (!cursor.isAfterLast()) {
			int id = cursor.getInt(cursor.getColumnIndex(COL_0_TITLE));
			String name = cursor.getString(cursor.getColumnIndex(COL_1_TITLE));
			double score = Double.parseDouble(cursor.getString(cursor.getColumnIndex(COL_2_TITLE)));
			int position = cursor.getInt(cursor.getColumnIndex(COL_3_TITLE));
			
			scoreObject = new Score(id, name, score, position);
			allScore.add(scoreObject);
			cursor.moveToNext();
		}

		cursor.close();
		return allScore;
	}
	
	public int getRowCount(String tableName) {
		db = this.getReadableDatabase();
		// Counts by loading every row of the table into a cursor and reading its size.
		String sql = "select * from " + tableName;
		Cursor cursor = db.rawQuery(sql, null);

		int count = cursor.getCount();
		cursor.close();
		return count;
	}
}
