/*
 * Keeps ServiceParser's envelope handling unchanged; a done answer's data becomes the callback's
 * message.
 */
package com.campus.conmon;

import android.content.Context;

import com.campus.conmon.GetInterFace.HttpInterface;

public class GetChpwdClass extends ServiceParser {
	public GetChpwdClass(Context context, HttpInterface getInterface) {
		super(context, getInterface);
	}
}
