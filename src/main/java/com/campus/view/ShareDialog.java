/*
 * Builds a share sheet anchored to the bottom of the screen and sends the stored title, text, link
 * and image to the target the user picks. The constructor initializes ShareSDK and inflates the
 * layout. It gives four target buttons a quarter of the screen width each and hides the Wechat,
 * WechatMoments and QQ buttons when that client is not valid. setShareContent and setListener only
 * need to run before a button is clicked, because the share methods read the fields at click time.
 * SharedListener dismisses the dialog, then routes by view id to weixin, qq or an Intent for
 * SelectFriendActivity.
 */
package com.campus.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.campus.activity.SelectFriendActivity;
import com.mx.dj.hbyd.R;

public class ShareDialog {

	private Context context;

	private Dialog dialog;
	/**
	 * The four content fields start as empty strings, so a click before setShareContent sends
	 * empty values rather than nulls.
	 */
	private String title = "";
	private String text = "";
	private String url = "";
	private String imageUrl = "";
	/**
	 * Optional callback; when it is null, the share methods leave the platform's listener as it
	 * is.
	 */
	private PlatformActionListener listener;

	public ShareDialog(Context context) {
		// ShareSDK is initialized before initView because initView calls ShareSDK.getPlatform to
		// check which clients are valid.
		ShareSDK.initSDK(context);
		this.context = context;
		initView();
	}

	private void initView() {
		dialog = new Dialog(context, R.style.alertdialog_theme);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setContentView(R.layout.dialog_shared);
		// MATCH_PARENT width with WRAP_CONTENT height makes the dialog span the screen width and
		// only as tall as its content.
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setLayout(params.width, params.height);
		// Integer division, so on a 1080-pixel-wide display each button is set to 270 pixels wide.
		int width = context.getResources().getDisplayMetrics().widthPixels / 4;
		Button shared_wechat = window.findViewById(R.id.shared_wechat);
		Button shared_wechatmoments = window
				.findViewById(R.id.shared_wechatmoments);
		Button shared_qq = window.findViewById(R.id.shared_qq);
		Button shared_friend = window.findViewById(R.id.shared_friend);
		Button cancel = window.findViewById(R.id.shared_cancel);
		setBtnWidth(shared_wechat, width);
		setBtnWidth(shared_wechatmoments, width);
		setBtnWidth(shared_qq, width);
		setBtnWidth(shared_friend, width);
		// Each button gets its own SharedListener, which picks the action from the clicked view's
		// id.
		shared_wechat.setOnClickListener(new SharedListener());
		shared_wechatmoments.setOnClickListener(new SharedListener());
		shared_qq.setOnClickListener(new SharedListener());
		shared_friend.setOnClickListener(new SharedListener());
		
		// Hide share targets whose client app is not installed
		Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
		if(!weixin.isClientValid()){
			shared_wechat.setVisibility(View.GONE);
		}
		
		Platform weixins = ShareSDK.getPlatform(WechatMoments.NAME);
		if(!weixins.isClientValid()){
			shared_wechatmoments.setVisibility(View.GONE);
		}
		
		Platform qqq = ShareSDK.getPlatform(QQ.NAME);
		if(!qqq.isClientValid()){
			shared_qq.setVisibility(View.GONE);
		}
		
		// Cancel only dismisses; the content fields are kept, so a later show reuses them.
		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});

	}

	/**
	 * Values are stored as given, with no null check; dealUrl treats a null url like an empty one.
	 */
	public void setShareContent(String title, String text, String url,
			String imageUrl) {
		this.title = title;
		this.text = text;
		this.url = url;
		this.imageUrl = imageUrl;
	}

	public void setListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void show() {
		if (dialog != null) {
			dialog.show();
		}
	}

	/**
	 * A state of 0 selects Wechat and any other value selects WechatMoments. Both send a webpage
	 * share with the marked url. If the client is not valid, a toast is shown and nothing is
	 * shared.
	 */
	private void weixin(int state) {
		Platform.ShareParams wechat = new Platform.ShareParams();
		wechat.setTitle(title);
		wechat.setText(text);
		wechat.setImageUrl(imageUrl);
		wechat.setUrl(dealUrl());
		wechat.setShareType(Platform.SHARE_WEBPAGE);
		Platform weixin;
		if (state == 0) {
			weixin = ShareSDK.getPlatform(Wechat.NAME);
		} else {
			weixin = ShareSDK.getPlatform(WechatMoments.NAME);
		}
		if(!weixin.isClientValid()){
			Toast.makeText(context, "目前您的微信版本过低或未安装微信，需要安装或者升级微信才能使用", Toast.LENGTH_SHORT).show();
		}else{
			if(listener != null){
				weixin.setPlatformActionListener(listener);
			}
			weixin.share(wechat);
		}
		
	}

	private void qzone() {
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setTitle(title);
		sp.setTitleUrl(dealUrl());
		sp.setText(text);
		Platform qzone = ShareSDK.getPlatform(QZone.NAME);
		if(listener != null){
			qzone.setPlatformActionListener(listener);
		}
		if(!qzone.isClientValid()){
			Toast.makeText(context, "目前您的QQ版本过低或未安装微信，需要安装或者升级QQ才能使用", Toast.LENGTH_SHORT).show();
		}else{
			qzone.share(sp);
		}
		
	}

	/**
	 * Same flow as weixin, but the marked link goes into the title url field. The listener is
	 * attached before the client check.
	 */
	private void qq() {
		Platform.ShareParams qq = new Platform.ShareParams();
		qq.setTitle(title);
		qq.setTitleUrl(dealUrl());
		qq.setText(text);
		qq.setImageUrl(imageUrl);
		Platform qqq = ShareSDK.getPlatform(QQ.NAME);
		if(listener != null){
			qqq.setPlatformActionListener(listener);
		}
		if(!qqq.isClientValid()){
			Toast.makeText(context, "目前您的QQ版本过低或未安装微信，需要安装或者升级QQ才能使用", Toast.LENGTH_SHORT).show();
		}else{
			qqq.share(qq);
		}
	}

	// Appends the shareurltype=1 marker to the share url unless already present
	private String dealUrl() {
		// A null or empty url returns this empty string unchanged.
		String tempUrl = "";
		if (url == null || "".equals(url)) {
			return tempUrl;
		}
		// For example, "a?b=2" becomes "a?b=2&shareurltype=1" and "a" becomes "a?shareurltype=1";
		// a url already containing the marker is returned as is.
		if (url.contains("shareurltype=1")) {
			tempUrl = url;
		} else {
			if (url.contains("?")) {
				tempUrl = url + "&shareurltype=1";
			} else {
				tempUrl = url + "?shareurltype=1";
			}
		}
		return tempUrl;
	}
	
	private void setBtnWidth(Button btn,int width){
		// Reuses the button's existing layout params, so only the width changes and the other
		// values from the layout stay.
		ViewGroup.LayoutParams params = btn.getLayoutParams();
		params.width = width;
		btn.setLayoutParams(params);
	}

	private class SharedListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			// The dialog closes before the action runs, for every button routed here, including
			// ids that match no case.
			dialog.dismiss();
			switch (v.getId()) {
			case R.id.shared_wechat:
				weixin(0);
				break;
			case R.id.shared_wechatmoments:
				weixin(1);
				break;
			case R.id.shared_qq:
				qq();
				break;
			case R.id.shared_friend:
				// This path passes the raw url rather than dealUrl's marked version, and it sends
				// no text or image.
				Intent intent = new Intent(context, SelectFriendActivity.class);
				intent.putExtra("title", title);
				intent.putExtra("url", url);
				context.startActivity(intent);
				break;
			default:
				break;
			}
		}
	}

}
