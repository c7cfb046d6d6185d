/* Stand-in for the social share service (not served by any registry here): see README. */
package cn.sharesdk.framework;

public interface PlatformActionListener {
	void onComplete(Platform platform);

	void onError(Platform platform, Throwable throwable);
}
