/*
 * Runs one request as an AsyncTask. onPreExecute may show a loading dialog and calls onStart.
 * doInBackground then requests and parses off the UI thread, and onPostExecute dismisses the
 * dialog and delivers state and body. Subclasses override request to change the call and parse to
 * judge the answer. mState is written in doInBackground and read in onPostExecute, which AsyncTask
 * runs afterwards.
 */
package com.campus.conmon;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.campus.conmon.GetNetData.GETDATA_STATE;
import com.campus.http.HttpGetJson;

import java.io.IOException;

/** GETs the URL off the UI thread and hands the state and the body to the interface on the UI thread. */
public class HttpGetNetData extends AsyncTask<String, Void, String> {
	public interface HttpGetInterFace {
		public void onStart();
		public void onResult(GETDATA_STATE state, String strResult);
	}

	private HttpGetInterFace mInterface;
	private Context mContext;
	private boolean mShowProgress;
	private ProgressDialog mProgress;
	private GETDATA_STATE mState;

	public HttpGetNetData(HttpGetInterFace getInterFace, Context context,
			boolean bShowProgress) {
		mInterface = getInterFace;
		mContext = context;
		mShowProgress = bShowProgress;
	}

	protected String request(String strUrl) throws IOException {
		return HttpGetJson.get(strUrl);
	}

	/** Takes an answer on the background thread and tells its state. */
	protected GETDATA_STATE parse(String strResult) {
		return GETDATA_STATE.OK;
	}

	@Override
	protected void onPreExecute() {
		// A ProgressDialog needs an Activity context; with any other context the request runs
		// without a dialog.
		if (mShowProgress && mContext instanceof Activity) {
			mProgress = ProgressDialog.show(mContext, null, "加载中...");
		}
		if (mInterface != null) {
			mInterface.onStart();
		}
	}

	@Override
	protected String doInBackground(String... params) {
		try {
			String strResult = request(params[0]);
			mState = parse(strResult);
			return strResult;
		} catch (HttpGetJson.HttpStatusException e) {
			mState = GETDATA_STATE.FAIL;
			return e.body;
		} catch (IOException e) {
			mState = GETDATA_STATE.NET_ERROR;
			return "";
		}
	}

	@Override
	protected void onPostExecute(String strResult) {
		if (mProgress != null) {
			mProgress.dismiss();
		}
		if (mInterface != null) {
			mInterface.onResult(mState, strResult);
		}
	}
}
