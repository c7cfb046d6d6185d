/*
 * ServiceParser as it is: result 0 gives OK, and anything else gives FAIL with msg.
 */
package com.campus.conmon;

import android.content.Context;

import com.campus.conmon.GetInterFace.HttpInterface;

public class SetMoudle extends ServiceParser {
	public SetMoudle(Context context, HttpInterface getInterface) {
		super(context, getInterface);
	}
}
