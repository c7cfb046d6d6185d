package com.campus.conmon;

import android.content.Context;

import com.campus.conmon.GetInterFace.HttpInterface;
import com.mx.torvazo.utils.PreferencesUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Stores the signed-in user's data of a done login under the keys that the answer's data names. */
public class GetLoginClass extends ServiceParser {
	private static final String[] KEYS = { "USER_NAME", "TRUENAME",
			"UNITCODE", "SCHOOLID", "AREACODE", "DEVICECODE", "DEVICE_ID",
			"EncodeStr", "MENULIST" };

	public GetLoginClass(Context context, HttpInterface getInterface) {
		super(context, getInterface);
	}

	@Override
	protected void onData(JSONObject json) throws JSONException {
		JSONObject data = json.getJSONObject("data");
		for (String key : KEYS) {
			PreferencesUtils.putSharePre(mContext, key, data.optString(key));
		}
	}
}
