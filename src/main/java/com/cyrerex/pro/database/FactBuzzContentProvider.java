package com.cyrerex.pro.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import java.util.HashMap;

public class FactBuzzContentProvider extends ContentProvider {



	public static Context applicationContext;
	public static SQLiteDatabase db; 						// database opened in onCreate, also used by deleteAllFacts
	/**
	 * The database that the provider uses as its underlying data store
	 */
	private DatabaseOpenHelper mOpenHelper;

	private static HashMap<String, String> factbuzzProjectionMap;

	// uriMatcher for specified Columns
	private static final UriMatcher sUriMatcher;

	private static final int FACTBUZZ = 7;
	private static final int FACTBUZZ_ID = 8;


	// Uri Matcher
	static {
		sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		sUriMatcher.addURI(DataProvider.AUTHORITY, DatabaseOpenHelper.FACTBUZZTABLE, FACTBUZZ);
		sUriMatcher.addURI(DataProvider.AUTHORITY, DatabaseOpenHelper.FACTBUZZTABLE + "/#", FACTBUZZ_ID);
		factbuzzTable();

	}


	private static void factbuzzTable() {
		// FACTBUZZTABLE
		factbuzzProjectionMap = new HashMap<String, String>();
		factbuzzProjectionMap.put(DataProvider.FactBuzzTable.ID, DataProvider.FactBuzzTable.ID);
		factbuzzProjectionMap.put(DataProvider.FactBuzzTable.FACT_ID, DataProvider.FactBuzzTable.FACT_ID);
		factbuzzProjectionMap.put(DataProvider.FactBuzzTable.CAT_ENG, DataProvider.FactBuzzTable.CAT_ENG);
		factbuzzProjectionMap.put(DataProvider.FactBuzzTable.CAT_HINDI, DataProvider.FactBuzzTable.CAT_HINDI);
		factbuzzProjectionMap.put(DataProvider.FactBuzzTable.DISC_ENG, DataProvider.FactBuzzTable.DISC_ENG);
		factbuzzProjectionMap.put(DataProvider.FactBuzzTable.DISC_HINDI, DataProvider.FactBuzzTable.DISC_HINDI);
		factbuzzProjectionMap.put(DataProvider.FactBuzzTable.SPONSER, DataProvider.FactBuzzTable.SPONSER);
		factbuzzProjectionMap.put(DataProvider.FactBuzzTable.SPONSER_TITLE, DataProvider.FactBuzzTable.SPONSER_TITLE);
		factbuzzProjectionMap.put(DataProvider.FactBuzzTable.SPONSER_BUTTON_NAME, DataProvider.FactBuzzTable.SPONSER_BUTTON_NAME);
		factbuzzProjectionMap.put(DataProvider.FactBuzzTable.SPONSER_BUTTON_LINK, DataProvider.FactBuzzTable.SPONSER_BUTTON_LINK);
		factbuzzProjectionMap.put(DataProvider.FactBuzzTable.BOOKMARK, DataProvider.FactBuzzTable.BOOKMARK);
		factbuzzProjectionMap.put(DataProvider.FactBuzzTable.FACT_IMAGE, DataProvider.FactBuzzTable.FACT_IMAGE);
		factbuzzProjectionMap.put(DataProvider.FactBuzzTable.CAT_ICON, DataProvider.FactBuzzTable.CAT_ICON);
		factbuzzProjectionMap.put(DataProvider.FactBuzzTable.PARENT_ID, DataProvider.FactBuzzTable.PARENT_ID);
		factbuzzProjectionMap.put(DataProvider.FactBuzzTable.VIDEO_URL, DataProvider.FactBuzzTable.VIDEO_URL);
		factbuzzProjectionMap.put(DataProvider.FactBuzzTable.ORDER_BY, DataProvider.FactBuzzTable.ORDER_BY);
		factbuzzProjectionMap.put(DataProvider.FactBuzzTable.REASON_BEHIND, DataProvider.FactBuzzTable.REASON_BEHIND);
		factbuzzProjectionMap.put(DataProvider.FactBuzzTable.FACT_DATE, DataProvider.FactBuzzTable.FACT_DATE);
		factbuzzProjectionMap.put(DataProvider.FactBuzzTable.SPONSER_TIME, DataProvider.FactBuzzTable.SPONSER_TIME);
		factbuzzProjectionMap.put(DataProvider.FactBuzzTable.BUY_LINK, DataProvider.FactBuzzTable.BUY_LINK);
		factbuzzProjectionMap.put(DataProvider.FactBuzzTable.ADDS, DataProvider.FactBuzzTable.ADDS);
		factbuzzProjectionMap.put(DataProvider.FactBuzzTable.CREATED_DATE, DataProvider.FactBuzzTable.CREATED_DATE);
		factbuzzProjectionMap.put(DataProvider.FactBuzzTable.READ, DataProvider.FactBuzzTable.READ);
		factbuzzProjectionMap.put(DataProvider.FactBuzzTable.WATCH_LATER, DataProvider.FactBuzzTable.WATCH_LATER);

	}

	@Override
	public boolean onCreate() {
		Context context = getContext();
		mOpenHelper = new DatabaseOpenHelper(context);
		db = mOpenHelper.getWritableDatabase();
		return db != null;

	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		switch (sUriMatcher.match(uri)) {


			case FACTBUZZ:
				qb.setTables(DatabaseOpenHelper.FACTBUZZTABLE);
				if (projection == null) {
					qb.setProjectionMap(factbuzzProjectionMap);
				}
				break;

			case FACTBUZZ_ID:
				qb.setTables(DatabaseOpenHelper.FACTBUZZTABLE);
				// a single row replaces the caller's selection
				selection = DataProvider.FactBuzzTable.ID + "=" + uri.getPathSegments().get(1);
				break;

			default:
				throw new IllegalArgumentException("Unknown URI " + uri);
		}


		// Get the database and run the query
		SQLiteDatabase db = mOpenHelper.getReadableDatabase();
		return qb.query(db, projection, selection, selectionArgs, null,
				null, sortOrder);

	}

	@Override
	public String getType(Uri uri) {
		switch (sUriMatcher.match(uri)) {

			case FACTBUZZ:
				return DataProvider.FactBuzzTable.CONTENT_TYPE;
			case FACTBUZZ_ID:
				return DataProvider.FactBuzzTable.CONTENT_ITEM_TYPE;

			default:
				throw new IllegalArgumentException("Unknown URI " + uri);
		}

	}

	/**
	 * Inserts a new row into the table.
	 *
	 * @param uri     The content provider Uri for the insert.
	 * @param initialValues A set of key-value pairs to insert into the table.
	 * @return The Uri of the inserted row, or null if the insert failed.
	 * @throws SQLException if the Uri does not address the whole table
	 */
	@Override
	public Uri insert(Uri uri, ContentValues initialValues) {

		db = mOpenHelper.getWritableDatabase();
		Uri insertUri = null;

		long rowID = 0;

		switch (sUriMatcher.match(uri)) {

			case FACTBUZZ:
				// Inserts a new row
				rowID = db.insert(DatabaseOpenHelper.FACTBUZZTABLE, null, initialValues);
				if (rowID > 0) {
					insertUri = ContentUris.withAppendedId(DataProvider.FactBuzzTable.CONTENT_URI, rowID);
				}
				break;

			default:
				throw new SQLException("Failed to insert row into " + uri);
		}

		return insertUri;
	}

	@Override
	public int delete(Uri uri, String where, String[] whereArgs) {
		SQLiteDatabase db = mOpenHelper.getWritableDatabase();

		int count;

		switch(sUriMatcher.match(uri)) {
			case FACTBUZZ:
				break;
			case FACTBUZZ_ID:
				// a single row replaces the caller's where clause
				where = DataProvider.FactBuzzTable.ID + "=" + uri.getPathSegments().get(1);
				break;

			default:
				throw new IllegalArgumentException("Unknown URI " + uri);
		}
		count = db.delete(DatabaseOpenHelper.FACTBUZZTABLE,where,whereArgs);
		return count;
	}

	@Override
	public int update(Uri uri, ContentValues values, String where,
			String[] whereArgs) {
		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		int count;

		switch(sUriMatcher.match(uri)) {
			case FACTBUZZ:
				break;
			case FACTBUZZ_ID:
				// a single row replaces the caller's where clause
				where = DataProvider.FactBuzzTable.ID + "=" + uri.getPathSegments().get(1);
				break;

			default:
				throw new IllegalArgumentException("Unknown URI " + uri);
		}

		count = db.update(DatabaseOpenHelper.FACTBUZZTABLE,values,where,whereArgs);
		return count;
	}


	public static void deleteAllFacts() {
		db.delete(DatabaseOpenHelper.FACTBUZZTABLE, null, null);

	}

}
