/* Stand-in for the social share service (not served by any registry here): see README. */
package cn.sharesdk.tencent.qq;

public class QQ {
	public static final String NAME = "QQ";
}
