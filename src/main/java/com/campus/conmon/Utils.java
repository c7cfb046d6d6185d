/*
 * Gives the current local time as 14 digits in yyyyMMddHHmmss form, and MD5 hex through MD5Util.
 */
package com.campus.conmon;

import com.mx.torvazo.utils.MD5Util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Utils {
	public static String GetTimeStamp() {
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
	}

	public static String getMD5(String s) {
		return MD5Util.MD5(s);
	}
}
