/*
 * Reads and writes strings in one private preferences file named campus. A missing key reads as
 * "", and commit writes each put synchronously before returning.
 */
package com.mx.torvazo.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtils {
	private static final String PREFERENCE_NAME = "campus";

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREFERENCE_NAME,
				Context.MODE_PRIVATE);
	}

	public static String getSharePreStr(Context context, String key) {
		return getPreferences(context).getString(key, "");
	}

	public static void putSharePre(Context context, String key, String value) {
		getPreferences(context).edit().putString(key, value).commit();
	}
}
