/* Stand-in for the social share service (not served by any registry here): see README. */
package cn.sharesdk.framework;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/** A share target: the client app of the given package on this device. */
public class Platform {
	public static final int SHARE_WEBPAGE = 4;

	public static class ShareParams {
		private String title = "";
		private String text = "";
		private String url = "";

		public void setTitle(String title) {
			this.title = title;
		}

		public void setText(String text) {
			this.text = text;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public void setTitleUrl(String titleUrl) {
			this.url = titleUrl;
		}

		/** A text share carries no image. */
		public void setImageUrl(String imageUrl) {
		}

		/** Every share is a web page: title, text and url. */
		public void setShareType(int shareType) {
		}
	}

	private Context context;
	private String clientPackage;
	private PlatformActionListener listener;

	Platform(Context context, String clientPackage) {
		this.context = context;
		this.clientPackage = clientPackage;
	}

	public boolean isClientValid() {
		try {
			context.getPackageManager().getPackageInfo(clientPackage, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	/** Hands the share to the client app and tells the listener. */
	public void share(ShareParams params) {
		Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.setPackage(clientPackage)
				.putExtra(Intent.EXTRA_SUBJECT, params.title)
				.putExtra(Intent.EXTRA_TEXT, params.text + "\n" + params.url)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
			if (listener != null) {
				listener.onComplete(this);
			}
		} catch (ActivityNotFoundException e) {
			if (listener != null) {
				listener.onError(this, e);
			}
		}
	}
}
