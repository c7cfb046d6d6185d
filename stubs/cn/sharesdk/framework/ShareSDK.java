/* Stand-in for the social share service (not served by any registry here): see README. */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
	private static Context sContext;

	public static void initSDK(Context context) {
		sContext = context.getApplicationContext();
	}

	/** WeChat platforms share through the WeChat app, the others through QQ. */
	public static Platform getPlatform(String name) {
		return new Platform(sContext, name.startsWith("Wechat") ? "com.tencent.mm"
				: "com.tencent.mobileqq");
	}
}
