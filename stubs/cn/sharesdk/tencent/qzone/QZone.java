/* Stand-in for the social share service (not served by any registry here): see README. */
package cn.sharesdk.tencent.qzone;

public class QZone {
	public static final String NAME = "QZone";
}
