/*
 * Adds nothing to ServiceParser: the envelope's data string is passed on as the message.
 */
package com.campus.conmon;

import android.content.Context;

import com.campus.conmon.GetInterFace.HttpInterface;

public class GetDevicesInfo extends ServiceParser {
	public GetDevicesInfo(Context context, HttpInterface getInterface) {
		super(context, getInterface);
	}
}
