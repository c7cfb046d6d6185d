/*
 * Shows the signed-in user's friends as a list and, when one is tapped, sends that friend a
 * recommendation of the intent's title and url extras. onCreate POSTs the stored USER_NAME as jid.
 * The answer fills two lists side by side: mJids gets each friend's jid and the adapter gets the
 * display name, both at the same index. onListItemClick looks up the jid by the tapped position,
 * so the two lists must stay in step.
 */
package com.campus.activity;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.campus.conmon.GetInterFace;
import com.campus.conmon.GetNetData.GETDATA_STATE;
import com.campus.conmon.HttpGetNetData.HttpGetInterFace;
import com.campus.conmon.HttpPostNetData;
import com.mx.torvazo.StudyApplication;
import com.mx.torvazo.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the signed-in user's friends ([{"jid","name"}]) and recommends the
 * item of the "title" and "url" extras to the one picked.
 */
public class SelectFriendActivity extends ListActivity {
	private ArrayList<String> mJids = new ArrayList<String>();
	private ArrayAdapter<String> mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1);
		setListAdapter(mAdapter);
		List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
		nvps.add(new BasicNameValuePair("jid", PreferencesUtils
				.getSharePreStr(this, "USER_NAME")));
		new HttpPostNetData(new HttpGetInterFace() {
			public void onStart() {
			}

			public void onResult(GETDATA_STATE state, String strResult) {
				try {
					// This runs in onPostExecute on the UI thread, so the adapter may be changed
					// here. The body is parsed whatever the state. On NET_ERROR the body is "",
					// which fails as JSON and shows the failure toast.
					JSONArray array = new JSONArray(strResult);
					for (int i = 0; i < array.length(); i++) {
						JSONObject friend = array.getJSONObject(i);
						// The jid is read before either add. An entry without jid stops the loop
						// with both lists still equal in length, and rows added before it stay.
						mJids.add(friend.getString("jid"));
						mAdapter.add(friend.optString("name"));
					}
				} catch (JSONException e) {
					Toast.makeText(SelectFriendActivity.this, "好友列表获取失败",
							Toast.LENGTH_SHORT).show();
				}
			}
		}, this, true, nvps).execute(StudyApplication.GET_ROUSTER_STRING);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// getStringExtra gives null for an extra the starting intent lacks.
		new GetInterFace(this).getShareRes(
				PreferencesUtils.getSharePreStr(this, "USER_NAME"),
				mJids.get(position), getIntent().getStringExtra("title"),
				getIntent().getStringExtra("url"),
				PreferencesUtils.getSharePreStr(this, "TRUENAME"), "",
				new HttpGetInterFace() {
					public void onStart() {
					}

					public void onResult(GETDATA_STATE state, String strResult) {
						Toast.makeText(SelectFriendActivity.this,
								state == GETDATA_STATE.OK ? "推荐成功" : "推荐失败",
								Toast.LENGTH_SHORT).show();
						// Closes after any answer, whether the recommendation succeeded or failed.
						finish();
					}
				});
	}
}
