/* Stand-in for the social share service (not served by any registry here): see README. */
package cn.sharesdk.wechat.friends;

public class Wechat {
	public static final String NAME = "Wechat";
}
