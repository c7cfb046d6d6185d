/*
 * Gathers, once in the constructor, what is reported about the phone: the app's version name, the
 * active network type, ANDROID_ID and the screen size in pixels. The getters return these stored
 * values; the system version and the uuid are computed on each call.
 */
package com.campus.conmon;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.util.UUID;

/** What reportSeverDevicesInfo tells the server of the phone it runs on. */
public class PhoneInfo {
	private String mUsercode;
	private String mSoftvesion = "";
	/**
	 * Stays "none" when there is no active network.
	 */
	private String mNetwork = "none";
	private String mMachinecode;
	private String mResolution;

	public PhoneInfo(Context context, String usercode) {
		// Stored as given, surrounding spaces included.
		mUsercode = usercode;
		try {
			mSoftvesion = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		NetworkInfo info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		if (info != null) {
			mNetwork = info.getTypeName();
		}
		mMachinecode = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		if (mMachinecode == null) {
			// Kept non-null so that getUuid can call getBytes on it.
			mMachinecode = "";
		}
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// For example, a display 1080 pixels wide and 1920 high gives "1080x1920".
		mResolution = metrics.widthPixels + "x" + metrics.heightPixels;
	}

	public String getUsercode() {
		return mUsercode;
	}

	public String getSystem() {
		return "android";
	}

	public String getSystemversion() {
		return Build.VERSION.RELEASE;
	}

	public String getSoftvesion() {
		return mSoftvesion;
	}

	public String getNetwork() {
		return mNetwork;
	}

	public String getMachinecode() {
		return mMachinecode;
	}

	/** Stable for the device: made from its id. */
	public String getUuid() {
		// nameUUIDFromBytes builds a name-based MD5 UUID, so equal ids give equal 36-character
		// UUIDs. getBytes uses the platform's default charset.
		return UUID.nameUUIDFromBytes(mMachinecode.getBytes()).toString();
	}

	public String getResolution() {
		return mResolution;
	}
}
