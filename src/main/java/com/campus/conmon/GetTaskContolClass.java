/*
 * Plain ServiceParser: a refused answer gives FAIL with msg, and a done one passes data on.
 */
package com.campus.conmon;

import android.content.Context;

import com.campus.conmon.GetInterFace.HttpInterface;

public class GetTaskContolClass extends ServiceParser {
	public GetTaskContolClass(Context context, HttpInterface getInterface) {
		super(context, getInterface);
	}
}
