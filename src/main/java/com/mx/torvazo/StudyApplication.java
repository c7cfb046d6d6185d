/*
 * Holds app-wide configuration as static members of the Application subclass: host names, a port
 * number, endpoint URLs, identifier strings and three mutable runtime flags. Every URL constant is
 * a base string joined to a path, so changing HOST, HTTP_HOST_BS or testUrl's initializer moves
 * every endpoint built from it. onCreate adds nothing beyond the superclass call.
 */
package com.mx.torvazo;

import android.app.Application;

public class StudyApplication extends Application {

	/**
	 * HOST feeds HTTP_HOST, so every message-API endpoint follows it. PORT is separate and is not
	 * part of any URL built here.
	 */
	public static final String HOST = "abc.campus.example";
		
	public static final int PORT = 5222;
	/**
	 * HTTP_HOST carries no port; each message endpoint adds ":5236" to it itself.
	 */
	public static final String HTTP_HOST = "http://" + HOST;
	/**
	 * Base for the .action endpoints. It is a different host from HTTP_HOST, so the two groups can
	 * point at different servers.
	 */
	public static final String HTTP_HOST_BS = "http://" + "www.campus.example";
	/**
	 * Each .action constant is HTTP_HOST_BS plus a path. All operands are final, so the value is
	 * fixed at compile time.
	 */
	public static final String UPDATE_BROWSING_TIME = HTTP_HOST_BS+ "/updateBrowsingTime.action";
	public static final String APPOINT_DELETE = HTTP_HOST_BS+ "/delAppoint.action";
	public static final String APPOINT_SEARCH = HTTP_HOST_BS+ "/appointSearchList.action";
	public static final String APPOINT_SAVE = HTTP_HOST_BS+ "/saveAppoint.action";
	public static final String RESERVATION_EXPERT_LIST = HTTP_HOST_BS+ "/appointList.action";
	public static final String PHOTOGRAPH_DELETE = HTTP_HOST_BS+ "/delProblem.action";
	public static final String PHOTOGRAPH_LIST = HTTP_HOST_BS+ "/problemList.action";
	public static final String PHOTOGRAPH_REPLAYLIST = HTTP_HOST_BS+ "/problemReplayList.action";
	public static final String PHOTOGRAPH_REPLAYSAVE = HTTP_HOST_BS+ "/replyProblem.action";
	public static final String PHOTOGRAPH_SAVE = HTTP_HOST_BS+ "/saveProblem.action";
	public static final String PHOTOGRAPH_SEARCH = HTTP_HOST_BS+ "/problemSearchList.action";
	public static final String CODE_CHECK = HTTP_HOST_BS+ "/checkvcode.action";
	public static final String EMAIL_CODE = HTTP_HOST_BS+ "/sendvcode.action";
	public static final String CHAGE_PASSWORD = HTTP_HOST_BS+ "/web/getPassword.action";
	public static final String FORGET_PASSWORD = HTTP_HOST_BS+ "/findPassword.action";
	public static final String GET_PUBSUB_MEMBER = HTTP_HOST_BS+ "/get_new_pubsub_member.action";
	public static final String GET_PUSUB_STRING = HTTP_HOST_BS+ "/get_new_pubsub.action";
	public static final String GET_USER_INFO = HTTP_HOST_BS+ "/get_userinfo.action";
	public static final String GET_PUBSUB_INFO = HTTP_HOST_BS+ "/get_pubsubinfo.action";
	public static final String MODIFY_PUBSUB_STRING = HTTP_HOST_BS+ "/modify_pubsubinfo.action";
	public static final String MODIFY_PERSON_STRING = HTTP_HOST_BS+ "/modify_userinfo.action";
	/**
	 * The message endpoints share one path and differ only in the q value (add, addpa, addfile,
	 * getpa, get). Because each already has a query string, any extra parameters must be appended
	 * with & rather than ?.
	 */
	public static final String POST_IM_MESSAGE_STRING = HTTP_HOST+ ":5236/api/message?q=add";
	public static final String POST_GROUP_MESSAGE_STRING = HTTP_HOST+ ":5236/api/message?q=addpa";
	public static final String UPLOAD_FILE_STRING = HTTP_HOST+ ":5236/api/message?q=addfile";
	public static final String GET_ORGANIZATION_STRING = HTTP_HOST_BS+ "/getLevelPhoneList.action";
	public static final String GET_ORGMEMBER_STRING = HTTP_HOST_BS+ "/user_friends_picc.action";
	public static final String GET_ROUSTER_STRING = HTTP_HOST_BS+ "/user_friends.action";
	public static final String GET_PUBLIC_STRING = HTTP_HOST_BS+ "/get_public_roster.action";
	public static final String PUBLIC_USER_STRING = HTTP_HOST_BS+ "/get_pubsub.action";
	public static final String ADD_USER_STRING = HTTP_HOST_BS+ "/add_user_friends.action";
	public static final String DELETE_USER_STRING = HTTP_HOST_BS+ "/del_user_friends.action";
	public static final String FOCUS_USER = HTTP_HOST_BS+ "/focusByUser.action";
	public static final String CANCEL_FOCUS_USER = HTTP_HOST_BS+ "/cancelFocusByUser.action";
	public static final String SEARCH_USER_STRING = HTTP_HOST_BS+ "/search_user.action";
	public static final String GET_NOTIFY_URL = HTTP_HOST_BS+ "/get_messageadd.action";
	public static final String GET_NEWS_PIC = HTTP_HOST_BS+ "/main.action";
	public static final String GET_GROUP_MESSAGE_STRING = HTTP_HOST+ ":5236/api/message?q=getpa";
	public static final String GET_IM_MESSAGE_STRING = HTTP_HOST+ ":5236/api/message?q=get";
	/**
	 * Plain identifier strings, not endpoints; nothing in this class combines them with a host.
	 */
	public static final String ACCOUNT_LOGIN_KEY = "account_login";
	public static final String ACCOUNT_USERNAME_KEY = "account_username";
	public static final String ACCOUNT_PASSWORD_KEY = "account_password";
	public static final String CAMPUS_AGRICULTURE_KEY = "agriculture_business";
	public static final String CAMPUS_BUSINESS_KEY = "campus_business";
	
	/**
	 * Short id strings, used as given.
	 */
	public static final String PUBSUB_ID = "psub";
	public static final String ROUSTER_ID = "wdhy";
	
	/**
	 * A path with no host, so it is not combined with any base here.
	 */
	public static final String SUB_PIC = "/dj_hbyd/subpic";


	/**
	 * Public mutable static flags shared process-wide. They start as connected, UI not shown and
	 * init not successful, and nothing in this class changes them.
	 */
	public static boolean mIsNetConnect = true;
	public static boolean mIsUiShow = false;
	
	public static boolean mInitSuccessful = false;
	

	/**
	 * testUrl is not final, so the constants below are computed once when the class initializes.
	 * Reassigning testUrl afterwards leaves them unchanged. It holds the same literal as
	 * HTTP_HOST_BS but is a separate field.
	 */
	public static String testUrl = "http://www.campus.example";
	/**
	 * The forum group uses the /client/discuss path with a _d suffix on each of its seven actions.
	 */
	public static final String STUDYFORUM_SAVE = testUrl
			+ "/client/discuss/saveProblem_d.action";
	public static final String STUDYFORUM_LIST = testUrl
			+ "/client/discuss/problemList_d.action";
	public static final String STUDYFORUM_REPLAYSAVE = testUrl
			+ "/client/discuss/replyProblem_d.action";
	public static final String STUDYFORUM_REPLAYLIST = testUrl
			+ "/client/discuss/problemReplayList_d.action";
	public static final String STUDYFORUM_DELETE = testUrl
			+ "/client/discuss/delProblem_d.action";
	public static final String STUDYFORUM_SEARCH = testUrl
			+ "/client/discuss/problemSearchList_d.action";
	public static final String STUDYFORUM_UP = testUrl
			+ "/client/discuss/upProblem_d.action";
	
	/**
	 * The same seven actions under /client/info with an _i suffix.
	 */
	public static final String Publish_SAVE = testUrl
			+ "/client/info/saveProblem_i.action";
	public static final String Publish_LIST = testUrl
			+ "/client/info/problemList_i.action";
	public static final String Publish_REPLAYSAVE = testUrl
			+ "/client/info/replyProblem_i.action";
	public static final String Publish_REPLAYLIST = testUrl
			+ "/client/info/problemReplayList_i.action";
	public static final String Publish_DELETE = testUrl
			+ "/client/info/delProblem_i.action";
	public static final String Publish_SEARCH = testUrl
			+ "/client/info/problemSearchList_i.action";
	public static final String Publish_UP = testUrl
			+ "/client/info/upProblem_i.action";
	
	/**
	 * The same seven actions under /client/mail with an _m suffix, so adding a new action means
	 * adding it to each of the three groups.
	 */
	public static final String Mail_SAVE = testUrl
			+ "/client/mail/saveProblem_m.action";
	public static final String Mail_LIST = testUrl
			+ "/client/mail/problemList_m.action";
	public static final String Mail_REPLAYSAVE = testUrl
			+ "/client/mail/replyProblem_m.action";
	public static final String Mail_REPLAYLIST = testUrl
			+ "/client/mail/problemReplayList_m.action";
	public static final String Mail_DELETE = testUrl
			+ "/client/mail/delProblem_m.action";
	public static final String Mail_SEARCH = testUrl
			+ "/client/mail/problemSearchList_m.action";
	public static final String Mail_UP = testUrl
			+ "/client/mail/upProblem_m.action";
	
	/**
	 * Only the superclass setup runs here; ShareSDK is initialized by each ShareDialog instance
	 * instead.
	 */
	public void onCreate() {
		super.onCreate();

	}

}
