package com.campus.conmon;

import android.content.Context;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * POSTs the pairs to the URL, hands the answer to the parser on the background
 * thread and reports through the notifier on the UI thread.
 */
public class GetNetData extends HttpPostNetData {
	/** OK: done; FAIL: the server refused; NET_ERROR: no answer. */
	public enum GETDATA_STATE {
		OK, FAIL, NET_ERROR
	}

	public interface ParseInterFace {
		public GETDATA_STATE parse(String strResult);
	}

	public interface NotifyInterFace {
		public void onStart();
		public void onResult(GETDATA_STATE state);
	}

	private ParseInterFace mParser;

	public GetNetData(ParseInterFace parser, final NotifyInterFace notifier,
			List<NameValuePair> list, Context context, boolean bShowProgress) {
		super(new HttpGetInterFace() {
			public void onStart() {
				notifier.onStart();
			}

			public void onResult(GETDATA_STATE state, String strResult) {
				notifier.onResult(state);
			}
		}, context, bShowProgress, list);
		mParser = parser;
	}

	@Override
	protected GETDATA_STATE parse(String strResult) {
		return mParser.parse(strResult);
	}
}
