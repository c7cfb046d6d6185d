/*
 * Turns a done answer's data array into HanHuaData items, collected in mFetched on the background
 * thread. Then, on the UI thread, it replaces the caller's list with them, but only when the state
 * is OK. On FAIL or NET_ERROR the caller's list keeps its earlier contents.
 */
package com.campus.conmon;

import android.content.Context;

import com.campus.conmon.GetInterFace.HttpInterface;
import com.campus.conmon.GetNetData.GETDATA_STATE;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Fills the list with the device's outputs: data [{"outputid","name"}]. */
public class GetOutputClass extends ServiceParser {
	private ArrayList<HanHuaData> mListData;
	private ArrayList<HanHuaData> mFetched = new ArrayList<HanHuaData>();

	public GetOutputClass(Context context, HttpInterface getInterface,
			ArrayList<HanHuaData> listData) {
		super(context, getInterface);
		mListData = listData;
	}

	@Override
	protected void onData(JSONObject json) throws JSONException {
		JSONArray array = json.getJSONArray("data");
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			// outputid is required. A missing one throws JSONException, which ServiceParser.parse
			// turns into FAIL, so the list is left as it was.
			mFetched.add(new HanHuaData(item.getString("outputid"), item
					.optString("name")));
		}
	}

	@Override
	public void onResult(GETDATA_STATE state) {
		if (state == GETDATA_STATE.OK) {
			mListData.clear();
			mListData.addAll(mFetched);
		}
		super.onResult(state);
	}
}
