package com.campus.conmon;

import android.content.Context;

import com.campus.conmon.GetInterFace.HttpInterface;
import com.campus.conmon.GetNetData.GETDATA_STATE;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parser and notifier for GetNetData of the HttpIServiceMgr commands. Their
 * answer is one envelope: {"result":0,"msg":"...","data":...}; result 0 is
 * done, any other a refusal whose reason is msg.
 */
public class ServiceParser implements GetNetData.ParseInterFace,
		GetNetData.NotifyInterFace {
	protected Context mContext;
	private HttpInterface mInterface;
	protected String mMsg = "";
	private String mErrMsg = "";

	public ServiceParser(Context context, HttpInterface getInterface) {
		mContext = context;
		mInterface = getInterface;
	}

	public GETDATA_STATE parse(String strResult) {
		try {
			JSONObject json = new JSONObject(strResult);
			if (json.optInt("result", -1) != 0) {
				mErrMsg = json.optString("msg");
				return GETDATA_STATE.FAIL;
			}
			onData(json);
			return GETDATA_STATE.OK;
		} catch (JSONException e) {
			mErrMsg = e.getMessage();
			return GETDATA_STATE.FAIL;
		}
	}

	/** Takes a done answer on the background thread; by default its data is the message. */
	protected void onData(JSONObject json) throws JSONException {
		mMsg = json.optString("data");
	}

	public void onStart() {
		if (mInterface != null) {
			mInterface.onStart();
		}
	}

	public void onResult(GETDATA_STATE state) {
		if (mInterface != null) {
			mInterface.onResult(state, mMsg, mErrMsg);
		}
	}
}
