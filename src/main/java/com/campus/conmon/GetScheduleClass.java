/*
 * Fetches one day's entries of one type: schedule by default, or the type a subclass passes. It
 * caches them in a local SQLite table keyed by type and query date, and merges them into the
 * caller's list. onData parses into mFetched and rewrites the cached rows on the background
 * thread. onResult then swaps only this type's entries in the list, so schedule and task entries
 * can share one list. loadFromDb fills mFetched from the cache instead of the network.
 */
package com.campus.conmon;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.campus.conmon.GetInterFace.HttpInterface;
import com.campus.conmon.GetNetData.GETDATA_STATE;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the list with the day's schedule entries (data [{"id","name","time",
 * "date"}]), keeps them in the local cache by date and reports iPos as the
 * message, so the caller can tell which page its list belongs to.
 */
public class GetScheduleClass extends ServiceParser {
	private static final String DB_NAME = "campus_cache.db";
	private static final String SCHEMA = "CREATE TABLE IF NOT EXISTS taskdata ("
			+ "type INTEGER, querydate TEXT, id TEXT, name TEXT, time TEXT, date TEXT)";
	private static final String WHERE = "type = ? AND querydate = ?";

	private ArrayList<TaskData> mListData;
	private ArrayList<TaskData> mFetched = new ArrayList<TaskData>();
	private String mDate;
	private int mType;

	public GetScheduleClass(Context context, HttpInterface getInterface,
			ArrayList<TaskData> listData, int iPos, String date) {
		this(context, getInterface, listData, iPos, date,
				TaskData.TYPE_SCHEDULE);
	}

	protected GetScheduleClass(Context context, HttpInterface getInterface,
			ArrayList<TaskData> listData, int iPos, String date, int type) {
		super(context, getInterface);
		mListData = listData;
		mDate = date;
		mType = type;
		// The overridden onData never sets mMsg, so the callback gets iPos as text; for example,
		// iPos 3 arrives as "3".
		mMsg = String.valueOf(iPos);
	}

	@Override
	protected void onData(JSONObject json) throws JSONException {
		JSONArray array = json.getJSONArray("data");
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			// id is required. An entry without it throws before the cache is touched, and parse
			// reports FAIL, so neither the list nor the cache changes.
			mFetched.add(new TaskData(mType, item.getString("id"), item
					.optString("name"), item.optString("time"), item
					.optString("date")));
		}
		SQLiteDatabase db = openCache();
		db.beginTransaction();
		try {
			// The old rows are deleted and the new ones inserted in one transaction, so a type and
			// query date keep exactly the latest answer. If the block throws, endTransaction
			// without success rolls the delete back.
			db.delete("taskdata", WHERE, whereArgs());
			for (TaskData data : mFetched) {
				ContentValues values = new ContentValues();
				values.put("type", mType);
				values.put("querydate", mDate);
				values.put("id", data.id);
				values.put("name", data.name);
				values.put("time", data.time);
				values.put("date", data.date);
				db.insert("taskdata", null, values);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	@Override
	public void onResult(GETDATA_STATE state) {
		if (state == GETDATA_STATE.OK) {
			Iterator<TaskData> it = mListData.iterator();
			while (it.hasNext()) {
				// Only entries of this type are removed; for example, a task fetch keeps the
				// schedule entries and replaces the earlier tasks.
				if (it.next().type == mType) {
					it.remove();
				}
			}
			mListData.addAll(mFetched);
		}
		super.onResult(state);
	}

	public void getSechduleFromDb() {
		loadFromDb();
	}

	/** Fills the list from the cache for the date, with no network, and reports. */
	protected void loadFromDb() {
		SQLiteDatabase db = openCache();
		try {
			Cursor cursor = db.query("taskdata", new String[] { "id", "name",
					"time", "date" }, WHERE, whereArgs(), null, null, "rowid");
			while (cursor.moveToNext()) {
				mFetched.add(new TaskData(mType, cursor.getString(0), cursor
						.getString(1), cursor.getString(2), cursor.getString(3)));
			}
			cursor.close();
		} finally {
			db.close();
		}
		// Called on the caller's thread, so the callback runs before this method returns. An empty
		// cache still reports OK and clears this type from the list.
		onResult(GETDATA_STATE.OK);
	}

	private String[] whereArgs() {
		return new String[] { String.valueOf(mType), mDate };
	}

	private SQLiteDatabase openCache() {
		SQLiteDatabase db = mContext.openOrCreateDatabase(DB_NAME,
				Context.MODE_PRIVATE, null);
		// Runs on every open, so the table exists even before any fetch has stored rows.
		db.execSQL(SCHEMA);
		return db;
	}
}
