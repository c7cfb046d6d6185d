/* Stand-in for the social share service (not served by any registry here): see README. */
package cn.sharesdk.wechat.moments;

public class WechatMoments {
	public static final String NAME = "WechatMoments";
}
