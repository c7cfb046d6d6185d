/*
 * Builds the single form field "data" for a login. It is a JSON object holding command, the stored
 * DEVICECODE as sid, a timestamp, and under data the user name and password. The password goes in
 * exactly as passed, so any hashing or case change must happen before this call.
 */
package com.campus.conmon;

import android.content.Context;

import com.mx.torvazo.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class UserCredential {
	private Context mContext;

	public UserCredential(Context context) {
		mContext = context;
	}

	public List<NameValuePair> getLoginParam(String strUser, String strPwd) {
		JSONObject post_json = new JSONObject();
		try {
			post_json.put("command", "login");
			post_json.put("commDesc", "login");
			// This is "" until a login has stored DEVICECODE, since getSharePreStr defaults to
			// empty.
			post_json.put("sid",
					PreferencesUtils.getSharePreStr(mContext, "DEVICECODE"));
			post_json.put("timeStamp", Utils.GetTimeStamp());
			post_json.put("encodeStr", "");
			post_json.put("sim", "13800000000");

			JSONObject postdata_json = new JSONObject();
			postdata_json.put("username", strUser);
			postdata_json.put("password", strPwd);
			post_json.put("data", postdata_json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
		nvps.add(new BasicNameValuePair("data", post_json.toString()));
		return nvps;
	}
}
