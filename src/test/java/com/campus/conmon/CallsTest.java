/*
 * Drives the request layer's server calls against a local test server and checks the request each
 * one makes. The server records each request as one string: the method, the URL and the body, as
 * in "POST url body", or "GET url " when the body is empty. The inherited status and answer fields
 * set the server's reply, and last() gives the most recent request. Each check(...) runs one call
 * that takes a callback g, followed by text fragments the recorded request is expected to contain.
 */
package com.campus.conmon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.campus.ServerTest;
import com.campus.conmon.GetNetData.GETDATA_STATE;
import com.mx.torvazo.StudyApplication;
import com.mx.torvazo.utils.PreferencesUtils;

import java.util.Arrays;

import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;

/** The calls that hand the server's answer to a HttpGetInterFace. */
public class CallsTest extends ServerTest {
	private static final String HOST = "http://www.campusnet.example/";
	/**
	 * Prefix of a GET to HttpIServiceMgr whose data query parameter is a JSON object opening with
	 * the command name; tests append the command and its closing quote.
	 */
	private static final String MGR = "GET " + HOST + "HttpIServiceMgr?data={\"command\":\"";
	/**
	 * Prefix of a POST to the iPhone servlet whose data form field holds a JSON object; the
	 * serviceCode inside it selects the operation.
	 */
	private static final String PHONE = "POST " + HOST + "rms/iphoneInterface/iphoneServlet.do data={";

	@Test
	public void httpLayerTellsRefusalAndNoAnswerApart() {
		// The server replies 500 with body "down": the callback must report FAIL and pass the body
		// through as result, which keeps a refusal apart from no answer at all.
		status = 500;
		answer = "down";
		Got got = run(g -> gi.getSafeStauts("y1", g));
		assertEquals(GETDATA_STATE.FAIL, got.state);
		assertEquals("down", got.result);
		// With the server stopped, the callback form reports NET_ERROR, and the direct getPlayUrl
		// returns an empty string instead of throwing.
		server.stop(0);
		assertEquals(GETDATA_STATE.NET_ERROR, run(g -> gi.getUserInfo("u1", "t", g)).state);
		assertEquals("", gi.getPlayUrl("r1"));
	}

	@Test
	public void broadcastResources() {
		// getResDirList takes no user argument; it reads USER_NAME from preferences, so u1 must
		// appear as listvo.userCode.
		PreferencesUtils.putSharePre(context, "USER_NAME", "u1");
		check(g -> gi.getResDirList(g), "GET " + HOST
				+ "rms/ks/getPublicTree.do?listvo.bookCode=guangbo&listvo.flag=1&listvo.level=2&listvo.userCode=u1&");
		check(g -> gi.getResList(2, "k9", g), "publicResInfoUrl.do?jsonData={\"rmsKsId\":\"k9\",\"page\":2,");
		// The space in the search title reaches the server as +, the form encoding of a space.
		check(g -> gi.searchRes(1, "a b", g), "\"rmsTitle\":\"a+b\"");
		check(g -> gi.collectRes("r1", "1", g), "saveShouCangJson.do?data={\"resId\":\"r1\"");
		// The callback form of getPlayUrl asks the media CDN host's rmsCdnPlayPath, while the
		// direct form below asks HOST's rmsCdnPlayOnePath with type 1 and returns the reply body
		// unchanged.
		check(g -> gi.getPlayUrl("r1", g), "GET http://rms.mediacdn.example/rms/resplay/rmsCdnPlayPath.do?data={", "\"rcode\":\"r1\"");
		answer = "http://play/r1";
		assertEquals(answer, gi.getPlayUrl("r1"));
		// The trailing space is the empty body a GET records after its URL.
		assertEquals("GET " + HOST + "rms/resplay/rmsCdnPlayOnePath.do?data={\"rcode\":\"r1\",\"type\":1} ", last());
	}

	@Test
	public void safetyDrills() {
		check(g -> gi.getSafeTrainList(0, g), MGR + "yuanJson\"");
		// timeStamp goes out empty, and the drill code travels inside a nested data object.
		check(g -> gi.getSafeStauts("y1", g), MGR + "yuanFlagJson\",\"timeStamp\":\"\",\"data\":{\"yaCode\":\"y1\"");
		check(g -> gi.getContacts("y2", g), MGR + "yuanUserJson\"", "{\"yaCode\":\"y2\"}");
		check(g -> gi.safeTarinContrl("y3", "e1", "1", g), MGR + "yuanRunJson\"", "\"yaExeCode\":\"e1\",\"yaFlag\":\"1\"");
		// The boolean picks the query: true lists steps by yaCode through listGuoChengJson, false
		// lists a user's steps by yazxCode through listUserGuoChengJson.
		check(g -> gi.getSafeTask("y4", "e2", g, true), MGR + "listGuoChengJson\"", "{\"yaCode\":\"y4\"}");
		check(g -> gi.getSafeTask("y4", "e2", g, false), MGR + "listUserGuoChengJson\"", "\"yazxCode\":\"e2\"");
		check(g -> gi.saveMyTask("c1", "2", g), MGR + "saveUserGuoChengJson\"", "{\"yazxmxType\":\"2\",\"yazxmxCode\":\"c1\"}");
		check(g -> gi.saveSafeTask("y5", "e3", "g1", "3", g), MGR + "saveGuoChengJson\"", "\"yagcCode\":\"g1\"");
	}

	@Test
	public void agricultureResources() {
		// These calls share the PHONE servlet and differ mainly by serviceCode; page is sent as a
		// quoted string.
		check(g -> gi.getNongYeZiYuan("t", "2", "c1", "s1", "u1", "Tom", "sc", g), PHONE
				+ "\"serviceCode\":\"resSearch_nongye\",\"token\":\"t\",\"page\":\"2\"");
		check(g -> gi.getNongYeZiYuanZhouQi("t", "k", g), PHONE + "\"serviceCode\":\"resClassify_zhouqi\"");
		check(g -> gi.getRmisList("t", "u1", "Tom", "sc", g), PHONE + "\"serviceCode\":\"resClassify_nongyetype\"");
		check(g -> gi.getKsImageById("k1", "t", "u1", "Tom", "sc", g), PHONE + "\"ksId\":\"k1\",\"serviceCode\":\"resClassify_one\"");
		check(g -> gi.getResClassify("b1", "k2", "t", g), PHONE + "\"bookCode\":\"b1\",\"ksId\":\"k2\"");
	}

	@Test
	public void courseSubscriptions() {
		// Subscription calls post plain form fields, but savaMySub packs its ten values into one
		// JSON array under courseset.coursename.
		check(g -> gi.getMySub("u1", "t", g), "POST " + HOST + "getMySubList.action usercode=u1&token=t");
		check(g -> gi.delMySub("s1", "u1", g), "POST " + HOST + "deleteMySub.action subid=s1&usercode=u1");
		check(g -> gi.savaMySub("1", "G1", "2", "T2", "v", "math", "b", "B", "o", "t", g),
				"saveOrUpdateMySub.action courseset.coursename=[{\"grade\":\"1\",\"token\":\"t\",\"gradename\":\"G1\"");
	}

	@Test
	public void serviceNumbers() {
		// Add and delete send the same jid, token and node, but add ends with type=1 while delete
		// repeats the user as from.
		check(g -> gi.addServerNumber("u1", "t", "n1", g), "add_membertopubsub.action jid=u1&token=t&node=n1&type=1");
		check(g -> gi.delServerNumber("u1", "t", "n1", g), "del_memberfrompubsub.action jid=u1&token=t&node=n1&from=u1");
		// The third argument becomes pageIndex and the fourth title, so argument order and field
		// order differ.
		check(g -> gi.getServerList("p", "c1", "3", "x", "u1", g), "search_pubsub.action channelid=c1&jid=u1&title=x&pageIndex=3");
	}

	@Test
	public void resourceRecommendCollectComment() {
		check(g -> gi.getResShareHistory("r1", "u1", "Tom", "g1", "G", g), "saveTuiJianJson.do data={\"resId\":\"r1\"");
		// The recommendation leaves jid empty and puts the recipient u2 in node; the title's
		// percent signs are themselves encoded as %25, while the url goes out raw.
		check(g -> gi.getShareRes("u1", "u2", "Song", "http://x", "Tom", "p", g),
				"get_messagesend.action type=22&from=u1&jid=&node=u2&content=", "&title=%25E3%2580%258ASong%25E3%2580%258B&url=http://x&Pic=p");
		check(g -> gi.getDeletRestoreRes("t", "c1", g), PHONE + "\"token\":\"t\",\"shouCangId\":\"c1\"");
		check(g -> gi.getIsRestoreRes("t", "r1", "u1", g), PHONE + "\"token\":\"t\",\"userCode\":\"u1\",\"serviceCode\":\"resCollection_user\"");
		// The first argument is sent as the serviceCode, so the caller chooses the collection
		// operation.
		check(g -> gi.getResourceRestore("resCollection_add", "t", "r1", "u1", "Tom", "sc", g), "\"serviceCode\":\"resCollection_add\"");
		check(g -> gi.getResourceAddDesc("t", "r1", "u1", "Tom", "sc", "good", g), "\"resPingJia_add\"", "\"resDesc\":\"good\"");
		check(g -> gi.getResourceDescList("t", "r1", "1", "u1", "Tom", "10", "sc", g), "\"serviceCode\":\"resPingJia_list\",\"pageCount\":\"10\"");
	}

	@Test
	public void news() {
		check(g -> gi.getNewsCategory("c1", "u1", "t", "sc", g), "get_dictlist.action usercode=u1&token=t&schoolcode=sc&parentcode=c1");
		// Both calls post to the URL they are given, with the name-value pairs as the form body.
		check(g -> gi.getNewsListForData(HOST + "news.action", Arrays.asList(new BasicNameValuePair("id", "n1")), g), "POST " + HOST + "news.action id=n1");
		check(g -> gi.getResListForData(HOST + "res.action", Arrays.asList(new BasicNameValuePair("id", "r1")), g), "POST " + HOST + "res.action id=r1");
	}

	@Test
	public void notifications() {
		String url = StudyApplication.GET_NOTIFY_URL;
		check(g -> gi.getNotifyReadedList(url, "m1", "2", "t", "1", g), "POST " + url + " boxmessage.messageid=m1&pageIndex=2&toread=1&token=t");
		check(g -> gi.getNotifyReplayList(url, "m1", "2", "t", g), "boxmessage.messageid=m1&pageIndex=2&token=t");
		check(g -> gi.getNotifyReplayCount(url, "m1", "u2", "t", g), "boxmessage.messageid=m1&readjid=u2&token=t");
		check(g -> gi.getNotifyReplay(url, "m1", "s1", "u2", "hi", "t", g),
				"smsback.messageid=m1&smsback.sendid=s1&smsback.content=hi&smsback.usercode=u2&token=t");
	}

	@Test
	public void schools() {
		// School calls post the command JSON as a data form field rather than in the query string,
		// with the page size fixed at 100.
		check(g -> gi.getSchoolList(g, 2), "POST " + HOST + "HttpIServiceMgr data={\"command\":\"schoolList\"", "\"page\":2,\"pagecount\":100");
		check(g -> gi.searchSchool(g, "No.1", 1), "\"command\":\"schoolSearch\"", "\"schoolname\":\"No.1\"");
		check(g -> gi.getSchoolVideoList(g, "s9"), "\"command\":\"schoolVideoList\"", "{\"schoolid\":\"s9\"}");
	}

	@Test
	public void statistics() {
		check(g -> gi.getXXTJ("u1", "t", g), "GET " + HOST + "user_pv_stat.action?jid=u1&token=t ");
		check(g -> gi.getBFTJ("u1", "t", g), "GET " + HOST + "user_message_count.action?jid=u1&token=t ");
	}

	@Test
	public void questionsAndForums() {
		// list is preceded by a space the callers add; replies carries its own leading space after
		// the URL.
		String list = "newstr=n&startid=1&num=5&type=a&probtype=q&usercode=u1&token=t";
		String replies = " probid=p&newstr=n&startid=1&num=5&usercode=u1&token=t";
		check(g -> gi.getMyQuestionDiscussList("n", "1", "5", "p", "u1", "t", g), HOST + "problemReplayList.action" + replies);
		check(g -> gi.getStudyForumDiscussList("n", "1", "5", "p", "u1", "t", g), StudyApplication.STUDYFORUM_REPLAYLIST + replies);
		check(g -> gi.getPublishDiscussList("n", "1", "5", "p", "u1", "t", g), StudyApplication.Publish_REPLAYLIST + replies);
		check(g -> gi.getMailDiscussList("n", "1", "5", "p", "u1", "t", g), StudyApplication.Mail_REPLAYLIST + replies);
		check(g -> gi.getMyQuestionList("n", "1", "5", "a", "q", "u1", "t", g), HOST + "problemList.action " + list);
		check(g -> gi.getStudyForumList("m", "n", "1", "5", "a", "q", "u1", "t", g), StudyApplication.STUDYFORUM_LIST + " " + list + "&modelcode=m");
		check(g -> gi.getPublishList("o", "m", "n", "1", "5", "a", "q", "u1", "t", g), StudyApplication.Publish_LIST + " " + list + "&modelcode=m&orgid=o");
		check(g -> gi.getMailList(0, "m", "n", "1", "5", "a", "q", "u1", "t", g), StudyApplication.Mail_LIST + " " + list + "&modelcode=m&status=0");
		// A status of -1 drops the status field entirely, while 0 is sent as status=0.
		check(g -> gi.getMailList(-1, "m", "n", "1", "5", "a", "q", "u1", "t", g), "&modelcode=m");
		assertFalse(last().contains("status"));
		// An empty start id is left out of the body, whereas "3" below is sent as startid=3.
		check(g -> gi.searchMyQuestionList("x", "", "u1", "t", g), HOST + "problemSearchList.action probcontent=x&usercode=u1&token=t");
		check(g -> gi.searchStudyForumList("m", "x", "3", "u1", "t", g), StudyApplication.STUDYFORUM_SEARCH + " probcontent=x&startid=3&usercode=u1&token=t&modelcode=m");
		check(g -> gi.searchPublishList("o", "m", "x", "", "u1", "t", g), StudyApplication.Publish_SEARCH + " probcontent=x&usercode=u1&token=t&modelcode=m&orgid=o");
		check(g -> gi.searchMailList("a", "m", "x", "", "u1", "t", g), StudyApplication.Mail_SEARCH + " probcontent=x&usercode=u1&token=t&modelcode=m&type=a");
	}

	@Test
	public void users() {
		// The empty fifth argument adds no fenleicode field.
		check(g -> gi.getUserList("u2", "1", "10", "r", "", "1", "a9", "u1", "t", g),
				HOST + "search_user.action jid=u2&page=1&count=10&role=r&isAll=1&loginUsercode=u1&areaid=a9&token=t");
		assertFalse(last().contains("fenleicode"));
		check(g -> gi.getUserInfo("u2", "t", g), "POST " + HOST + "get_userinfo.action jid=u2&token=t");
	}

	@Test
	public void reservations() {
		// Here, too, an empty argument sends no field.
		check(g -> gi.searchMyReservationList("x", "n", "5", "", "u1", "t", g), HOST + "appointList.action appcontent=x&newstr=n&num=5&usercode=u1&token=t");
		check(g -> gi.getMyReservationList("n", "1", "5", "2", "", "u1", "t", g), HOST + "appointList.action newstr=n&startid=1&num=5&status=2&usercode=u1&token=t");
	}

	@Test
	public void circlesAndClasses() {
		check(g -> gi.loadCircleDiscussList("n", "1", "5", "c1", "u1", "t", g), "circleReplayList.action newstr=n&startid=1&num=5&circleReply.circle_id=c1&usercode=u1&token=t");
		// Fields go out in a fixed order with token before num; u2 is sent as
		// circle.create_user_account, separate from usercode u1.
		check(g -> gi.loadCircleList("n", "1", "5", "a", "u2", "u1", "t", g), "circleList.action newstr=n&startid=1&token=t&num=5&type=a&usercode=u1&circle.create_user_account=u2");
		check(g -> gi.getMyClassList("u1", "t", g), HOST + "getMyClassList.action usercode=u1&token=t");
	}

	@Test
	public void events() {
		// Activity calls put start after token; commentList names it startid instead.
		check(g -> gi.loadActivityList("5", "0", "u1", "t", g), HOST + "/activity/client/activity/activityList.action limit=5&readjid=u1&token=t&start=0");
		check(g -> gi.loadEventReplyList("a1", "2", "5", "0", "u1", "t", g), "replyList.action activity_id=a1&type=2&limit=5&readjid=u1&token=t&start=0");
		check(g -> gi.loadReplyDiscuss("0", "5", "r1", "u1", "t", g), "commentList.action reply_id=r1&limit=5&readjid=u1&token=t&startid=0");
		check(g -> gi.getActivityInfo("a1", "u1", "t", g), "activityDetail.action activityBaseinfo.activity_id=a1&readjid=u1&token=t");
	}
}
