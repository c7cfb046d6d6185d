/*
 * Sends the stored name-value pairs as a form POST instead of a GET. The dialog, parsing and
 * callbacks stay HttpGetNetData's, and the list is read only when the background request runs.
 */
package com.campus.conmon;

import android.content.Context;

import com.campus.http.HttpGetJson;

import java.io.IOException;
import java.util.List;

import org.apache.http.NameValuePair;

/** HttpGetNetData for a POST of the name-value pairs. */
public class HttpPostNetData extends HttpGetNetData {
	private List<NameValuePair> mList;

	public HttpPostNetData(HttpGetInterFace getInterFace, Context context,
			boolean bShowProgress, List<NameValuePair> list) {
		super(getInterFace, context, bShowProgress);
		mList = list;
	}

	@Override
	protected String request(String strUrl) throws IOException {
		return HttpGetJson.post(strUrl, mList);
	}
}
