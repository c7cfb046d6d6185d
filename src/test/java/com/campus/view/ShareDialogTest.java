/*
 * Exercises the share dialog against Robolectric's package manager and the test server. A target
 * button shows only when its client app is installed, and a WeChat share becomes an ACTION_SEND
 * intent for that app. The friend button opens SelectFriendActivity, whose roster and
 * recommendation go through the server, and cancel dismisses the dialog. show() sets fixed
 * content, opens the dialog and returns it for lookups by id.
 */
package com.campus.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.campus.ServerTest;
import com.campus.activity.SelectFriendActivity;
import com.mx.dj.hbyd.R;
import com.mx.torvazo.StudyApplication;
import com.mx.torvazo.utils.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ShareDialogTest extends ServerTest {
	/**
	 * JUnit makes a new instance per test, so each test gets a fresh activity and dialog.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final ShareDialog share = new ShareDialog(activity);

	private Dialog show() {
		// The url already carries a query, so parameters added later join it with &.
		share.setShareContent("Song", "listen", "http://x/r?id=1", "");
		share.show();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private static int visibility(Dialog dialog, int id) {
		return dialog.findViewById(id).getVisibility();
	}

	@Test
	public void showHidesTargetsWhoseAppIsMissing() {
		// No client package is installed, so WeChat, Moments and QQ stay hidden, while the friend
		// target needs no app.
		Dialog dialog = show();
		assertEquals(View.GONE, visibility(dialog, R.id.shared_wechat));
		assertEquals(View.GONE, visibility(dialog, R.id.shared_wechatmoments));
		assertEquals(View.GONE, visibility(dialog, R.id.shared_qq));
		assertEquals(View.VISIBLE, visibility(dialog, R.id.shared_friend));
	}

	@Test
	public void wechatGetsTheShare() {
		PackageInfo wechat = new PackageInfo();
		wechat.packageName = "com.tencent.mm";
		shadowOf(context.getPackageManager()).installPackage(wechat);
		Platform[] heard = new Platform[1];
		share.setListener(new PlatformActionListener() {
			public void onComplete(Platform platform) {
				heard[0] = platform;
			}

			public void onError(Platform platform, Throwable throwable) {
			}
		});
		Dialog dialog = show();
		assertEquals(View.GONE, visibility(dialog, R.id.shared_qq));
		dialog.findViewById(R.id.shared_wechat).performClick();
		// The share starts from the application context, so the intent is read from the
		// application's shadow.
		Intent sent = shadowOf((Application) context).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("com.tencent.mm", sent.getPackage());
		assertEquals("Song", sent.getStringExtra(Intent.EXTRA_SUBJECT));
		// Text and url are joined by a newline, and the url gains shareurltype=1.
		assertEquals("listen\nhttp://x/r?id=1&shareurltype=1", sent.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(heard[0] != null);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void friendGetsTheRecommendation() {
		PreferencesUtils.putSharePre(context, "USER_NAME", "u1");
		show().findViewById(R.id.shared_friend).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(SelectFriendActivity.class.getName(), intent.getComponent().getClassName());
		// Set before the activity starts, so its roster request receives two friends; the list
		// shows names.
		answer = "[{\"jid\":\"u2\",\"name\":\"Ann\"},{\"jid\":\"u3\",\"name\":\"Bob\"}]";
		SelectFriendActivity select = Robolectric.buildActivity(SelectFriendActivity.class, intent).setup().get();
		await(() -> select.getListAdapter().getCount() == 2);
		assertEquals("POST " + StudyApplication.GET_ROUSTER_STRING + " jid=u1", last());
		assertEquals("Bob", select.getListAdapter().getItem(1));
		answer = "ok";
		// Row 1 sends the recommendation to u3 as node, with the sender taken from USER_NAME.
		shadowOf(select.getListView()).performItemClick(1);
		await(select::isFinishing);
		assertTrue(last(), last().contains("&from=u1&jid=&node=u3&"));
		assertTrue(last(), last().contains("&url=http://x/r?id=1&"));
		assertEquals("推荐成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cancelCloses() {
		Dialog dialog = show();
		dialog.findViewById(R.id.shared_cancel).performClick();
		assertFalse(dialog.isShowing());
	}
}
