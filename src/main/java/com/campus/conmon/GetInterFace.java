/*
 * Builds and sends the app's server requests. Each public method collects values from its
 * arguments and from shared preferences, then passes them to a request object that runs against a
 * fixed endpoint or a URL the caller supplies. Three request shapes recur. The first is a JSON
 * envelope (command, commDesc, sid, timeStamp, encodeStr, sim and a nested data object) sent as
 * the single form field "data" through GetNetData. The second is a JSON object appended straight
 * onto a GET URL for HttpGetNetData. The third is plain form pairs posted through HttpPostNetData.
 * Only getUserName, getMenulist and the one-argument getPlayUrl return a result; the other methods
 * return void and pass the Context plus the caller's callback to the request object. Many methods
 * catch and discard exceptions, so a failure while building parameters ends the call before any
 * request starts.
 */
package com.campus.conmon;

import android.content.Context;

import com.campus.conmon.GetNetData.GETDATA_STATE;
import com.campus.conmon.HttpGetNetData.HttpGetInterFace;
import com.campus.http.HttpGetJson;
import com.mx.torvazo.StudyApplication;
import com.mx.torvazo.utils.MD5Util;
import com.mx.torvazo.utils.PreferencesUtils;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state of its own beyond the Context, so one instance can serve many calls, and methods
 * need no set-up order. Every method reads the current preference values at call time, so a
 * preference changed between two calls changes the second request.
 */
public class GetInterFace {
	/**
	 * Used for every PreferencesUtils read and handed to every request object. No method checks it
	 * for null.
	 */
	private Context mContext;
	/**
	 * Callback contract for the JSON-envelope commands. Each command class built below
	 * (GetLoginClass, GetDevicesInfo, GetScheduleClass and so on) receives the caller's
	 * implementation, so results reach the caller only through it.
	 */
	public interface HttpInterface {
		public void onStart();
		/**
		 * Receives the outcome state plus a message and an error message as two separate strings,
		 * so an implementation can tell success text from error text.
		 */
		public void onResult(GETDATA_STATE state, String strMsg, String strErrMsg);
	}
	/**
	 * Stores the Context only; nothing is sent or read until a method is called.
	 */
	public GetInterFace(Context context) {
		mContext = context;
	}

	/**
	 * Starts a login through GetNetData. The parameter list comes from UserCredential rather than
	 * from a JSON envelope like the other HttpIServiceMgr commands here. strPwd must be non-null,
	 * because it is upper-cased before use.
	 */
	public void Login(String strUser, String strPwd, HttpInterface GetInterface) {
		UserCredential uc = new UserCredential(mContext);
		// The password is upper-cased before getLoginParam sees it. So "abc1" and "ABC1" produce
		// the same parameters, and any caller that stores or compares passwords must match this
		// case rule.
		List<NameValuePair> list = uc.getLoginParam(strUser,
				strPwd.toUpperCase());
		// The same GetLoginClass instance fills both of the first two GetNetData constructor
		// slots. Every GetNetData call in this class follows that pattern. This call passes false
		// as the last flag.
		GetLoginClass getLoginClass = new GetLoginClass(mContext, GetInterface);
		new GetNetData(getLoginClass, getLoginClass, list, mContext, false)
				.execute("http://www.campusnet.example/HttpIServiceMgr");
	}

	/**
	 * Returns the stored user name. The empty-string default survives only when the preference
	 * read throws; otherwise the method returns whatever getSharePreStr returns.
	 */
	public String getUserName() {
		String strUser = "";
		try {
			strUser = PreferencesUtils.getSharePreStr(mContext, "USER_NAME");
		} catch (Exception e) {
		}
		return strUser;
	}

	/**
	 * Same read-with-fallback as getUserName, for the stored menu list string.
	 */
	public String getMenulist() {
		String strMenulist = "";
		try {
			strMenulist = PreferencesUtils.getSharePreStr(mContext, "MENULIST");
		} catch (Exception e) {
		}
		return strMenulist;
	}

	/**
	 * Loads tasks from local storage instead of the network. The schedule step runs first and the
	 * task-list step second, and both share listData, iPos and strDatetime. Only the second step
	 * gets the caller's callback.
	 */
	public void getTaskDataFromDb(ArrayList<TaskData> listData,
			String strDatetime, int iPos, HttpInterface GetInterface) {

		try {
			// The schedule step is built with a null callback, so it cannot report to the caller.
			// Any outcome the caller sees comes from the task-list step below.
			GetScheduleClass getScheduleClass = new GetScheduleClass(mContext,
					null, listData, iPos, strDatetime);
			getScheduleClass.getSechduleFromDb();
			// Runs after getSechduleFromDb on the same listData. If the schedule step throws, this
			// step is skipped, because both sit in one try block.
			GetTaskListClass getTaskListClass = new GetTaskListClass(mContext,
					GetInterface, listData, iPos, strDatetime);
			getTaskListClass.getTaskListFromDb();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Queries device information with the equipmentInfo command. sid comes from the DEVICECODE
	 * preference and the nested data carries DEVICE_ID.
	 */
	public void getDevicesInfo(HttpInterface GetInterface) {
		JSONObject post_json = new JSONObject();
		try {
			post_json.put("command", "equipmentInfo");
			post_json.put("commDesc", "equipmentInfo");
			post_json.put("sid",
					PreferencesUtils.getSharePreStr(mContext, "DEVICECODE"));
			// An empty timeStamp is sent here. Only changePwd, getTaskList, controlTask and
			// controlBatchTask fill it from Utils.GetTimeStamp.
			post_json.put("timeStamp", "");
			post_json.put("encodeStr",
					PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));

			post_json.put("sim", "13800000000");

			JSONObject postdata_json = new JSONObject();
			postdata_json.put("deviceid",
					PreferencesUtils.getSharePreStr(mContext, "DEVICE_ID"));
			post_json.put("data", postdata_json);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The whole envelope is serialised into one form field named "data". The server receives a
		// single JSON string, not separate fields.
		List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
		nvps.add(new BasicNameValuePair("data", post_json.toString()));
		GetDevicesInfo getDvicesInfo = new GetDevicesInfo(mContext,
				GetInterface);
		// This call passes true as the last GetNetData flag.
		new GetNetData(getDvicesInfo, getDvicesInfo, nvps, mContext, true)
				.execute("http://www.campusnet.example/HttpIServiceMgr");

	}

	/**
	 * Sends a control command to a device. Unlike getDevicesInfo, sid is the strInputid argument
	 * rather than the DEVICECODE preference. The response goes to a GetDevicesInfo handler, the
	 * same class used for the information query.
	 */
	public void controlDevcies(String strInputid, String ctrl, String outputid,
			HttpInterface GetInterFace) {
		JSONObject post_json = new JSONObject();
		try {
			post_json.put("command", "equipmentControl");
			post_json.put("commDesc", "equipmentControl");
			post_json.put("sid", strInputid);
			post_json.put("timeStamp", "");
			post_json.put("encodeStr",
					PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));
			post_json.put("sim", "13800000000");

			JSONObject postdata_json = new JSONObject();
			// ctrl and outputid go into the nested data object unchanged; this method does not
			// check or convert them.
			postdata_json.put("cmd", ctrl);
			postdata_json.put("outputid", outputid);
			post_json.put("data", postdata_json);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
		nvps.add(new BasicNameValuePair("data", post_json.toString()));
		GetDevicesInfo getDvicesInfo = new GetDevicesInfo(mContext,
				GetInterFace);
		new GetNetData(getDvicesInfo, getDvicesInfo, nvps, mContext, true)
				.execute("http://www.campusnet.example/HttpIServiceMgr");
	}

	/**
	 * Requests the schedule for strDatetime with the schoolScheduleTimeSetQuery command. Its
	 * commDesc, "getSchedule", differs from the command name.
	 */
	public void getSchedule(ArrayList<TaskData> listData, String strDatetime,
			int iPos, HttpInterface GetInterface) {

		JSONObject post_json = new JSONObject();
		try {
			post_json.put("command", "schoolScheduleTimeSetQuery");
			post_json.put("commDesc", "getSchedule");
			post_json.put("sid",
					PreferencesUtils.getSharePreStr(mContext, "DEVICECODE"));
			post_json.put("timeStamp", "");
			post_json.put("encodeStr",
					PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));
			post_json.put("sim", "13800000000");

			JSONObject postdata_json = new JSONObject();
			// schoolid comes from the SCHOOLID preference. setMoudle instead reads UNITCODE for
			// the same key.
			postdata_json.put("schoolid",
					PreferencesUtils.getSharePreStr(mContext, "SCHOOLID"));
			postdata_json.put("datetime", strDatetime);
			post_json.put("data", postdata_json);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
		nvps.add(new BasicNameValuePair("data", post_json.toString()));
		// The same listData, iPos and strDatetime are given to GetScheduleClass, so the response
		// handler knows which list and position it works on.
		GetScheduleClass getSchedule = new GetScheduleClass(mContext,
				GetInterface, listData, iPos, strDatetime);
		new GetNetData(getSchedule, getSchedule, nvps, mContext, true)
				.execute("http://www.campusnet.example/HttpIServiceMgr");
	}

	/**
	 * Sends a userInfoUpdate with operate "PWD". strType goes into the username field. An outer
	 * catch-all discards any exception, including one thrown while hashing.
	 */
	public void changePwd(String strType, String oldPwd, String newPwd,
			HttpInterface GetInterFace) {
		try {
			JSONObject post_json = new JSONObject();
			try {
				post_json.put("command", "userInfoUpdate");
				post_json.put("commDesc", "userInfoUpdate");
				post_json.put("sid", PreferencesUtils.getSharePreStr(mContext,
						"DEVICECODE"));
				// Here the timeStamp comes from Utils.GetTimeStamp rather than being left empty.
				post_json.put("timeStamp", Utils.GetTimeStamp());
				post_json.put("encodeStr", PreferencesUtils.getSharePreStr(
						mContext, "EncodeStr"));
				post_json.put("sim", "13800000000");

				JSONObject postdata_json = new JSONObject();
				postdata_json.put("operate", "PWD");
				postdata_json.put("username", strType);
				// Both passwords pass through Utils.getMD5, and only the new one is then
				// upper-cased. The values sent therefore differ in case handling.
				postdata_json.put("password", Utils.getMD5(oldPwd));
				postdata_json.put("newpassword",
						Utils.getMD5(newPwd).toUpperCase());
				post_json.put("data", postdata_json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// The list and request are built after the inner JSONException catch, so a JSON
			// failure still sends a partly filled envelope.
			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("data", post_json.toString()));
			GetChpwdClass chpwd = new GetChpwdClass(mContext, GetInterFace);
			new GetNetData(chpwd, chpwd, nvps, mContext, true)
					.execute("http://www.campusnet.example/HttpIServiceMgr");
		} catch (Exception e) {
		}
	}

	/**
	 * Requests tasks between strDtStart and strDtEnd for the device in the DEVICE_ID preference.
	 * The handler receives strDtStart as its date, not strDtEnd.
	 */
	public void getTaskList(ArrayList<TaskData> listData, String strDtStart,
			String strDtEnd, int iPos, HttpInterface GetInterface) {
		JSONObject post_json = new JSONObject();
		try {
			post_json.put("command", "taskQuery");
			post_json.put("commDesc", "taskQuery");
			post_json.put("sid",
					PreferencesUtils.getSharePreStr(mContext, "DEVICECODE"));
			post_json.put("TimeStamp", Utils.GetTimeStamp());
			post_json.put("encodeStr",
					PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));
			post_json.put("sim", "13800000000");

			JSONObject postdata_json = new JSONObject();
			postdata_json.put("starttime", strDtStart);
			postdata_json.put("endtime", strDtEnd);
			postdata_json.put("deviceid",
					PreferencesUtils.getSharePreStr(mContext, "DEVICE_ID"));
			// iPos picks infotype. -1 sends 0 and any other value sends 1, so 0 and 5 both give
			// infotype 1.
			if (iPos == -1) {
				postdata_json.put("infotype", 0);
			} else {
				postdata_json.put("infotype", 1);
			}
			post_json.put("data", postdata_json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
		nvps.add(new BasicNameValuePair("data", post_json.toString()));
		GetTaskListClass getTaskList = new GetTaskListClass(mContext,
				GetInterface, listData, iPos, strDtStart);
		// Task queries pass false as the last GetNetData flag, unlike getSchedule, which passes
		// true.
		new GetNetData(getTaskList, getTaskList, nvps, mContext, false)
				.execute("http://www.campusnet.example/HttpIServiceMgr");
	}

	/**
	 * Sends one task-control operation. strType becomes the operator and comm becomes commDesc,
	 * while the command name stays fixed as taskControl.
	 */
	public void controlTask(String strType, String comm, String taskid,
			String date, HttpInterface GetInterFace) {
		JSONObject post_json = new JSONObject();
		try {
			post_json.put("command", "taskControl");
			post_json.put("commDesc", comm);
			post_json.put("sid",
					PreferencesUtils.getSharePreStr(mContext, "DEVICECODE"));
			post_json.put("TimeStamp", Utils.GetTimeStamp());
			post_json.put("encodeStr",
					PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));
			post_json.put("sim", "13800000000");

			JSONObject postdata_json = new JSONObject();
			postdata_json.put("schoolid",
					PreferencesUtils.getSharePreStr(mContext, "SCHOOLID"));
			postdata_json.put("taskid", taskid);
			postdata_json.put("operator", strType);
			// Only operators "C" and "R" carry a date; for any other operator the date argument is
			// ignored. strType must be non-null, because equals is called on it.
			if (strType.equals("C") || strType.equals("R")) {
				// Turns an 8-digit compact date into a dashed one. For "12345678", insert(6) gives
				// "123456-78", then insert(4) gives "1234-56-78". The later index is used first so
				// the earlier one is not shifted. A date shorter than 6 characters throws
				// StringIndexOutOfBoundsException, and a null date throws NullPointerException.
				// Neither is a JSONException, so both escape this method.
				StringBuilder builder = new StringBuilder(date);
				builder.insert(6, "-");
				builder.insert(4, "-");
				// The single-task form uses the key "taskdate"; controlBatchTask puts the same
				// dashed value under "date".
				postdata_json.put("taskdate", builder.toString());
			}

			post_json.put("data", postdata_json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
		nvps.add(new BasicNameValuePair("data", post_json.toString()));
		GetTaskContolClass getTaskContol = new GetTaskContolClass(mContext,
				GetInterFace);
		new GetNetData(getTaskContol, getTaskContol, nvps, mContext, false)
				.execute("http://www.campusnet.example/HttpIServiceMgr");
	}

	/**
	 * Batch version of controlTask with the taskBatchControl command. Both use the same
	 * GetTaskContolClass handler and the false flag.
	 */
	public void controlBatchTask(String strType, String comm, String taskid,
			String date, HttpInterface GetInterFace) {
		JSONObject post_json = new JSONObject();
		try {
			post_json.put("command", "taskBatchControl");
			post_json.put("commDesc", comm);
			post_json.put("sid",
					PreferencesUtils.getSharePreStr(mContext, "DEVICECODE"));
			post_json.put("TimeStamp", Utils.GetTimeStamp());
			post_json.put("encodeStr",
					PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));
			post_json.put("sim", "13800000000");

			JSONObject postdata_json = new JSONObject();
			postdata_json.put("schoolid",
					PreferencesUtils.getSharePreStr(mContext, "SCHOOLID"));
			postdata_json.put("taskid", taskid);
			postdata_json.put("operator", strType);
			// Same "C"/"R" gate and the same two-step dash insertion as controlTask. The same
			// length and null preconditions on date apply, and here the result goes under the key
			// "date".
			if (strType.equals("C") || strType.equals("R")) {
				StringBuilder builder = new StringBuilder(date);
				builder.insert(6, "-");
				builder.insert(4, "-");
				postdata_json.put("date", builder.toString());
			}

			post_json.put("data", postdata_json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
		nvps.add(new BasicNameValuePair("data", post_json.toString()));
		GetTaskContolClass getTaskContol = new GetTaskContolClass(mContext,
				GetInterFace);
		new GetNetData(getTaskContol, getTaskContol, nvps, mContext, false)
				.execute("http://www.campusnet.example/HttpIServiceMgr");
	}

	/**
	 * Queries device outputs. Unlike the other envelope requests, this one has no timeStamp key at
	 * all.
	 */
	public void equipmentOutPutQuery(ArrayList<HanHuaData> listDatas,
			HttpInterface GetInterFace) {
		JSONObject post_json = new JSONObject();
		try {
			post_json.put("command", "equipmentOutPutQuery");
			post_json.put("commDesc", "equipmentOutPutQuery");
			post_json.put("sid",
					PreferencesUtils.getSharePreStr(mContext, "DEVICECODE"));
			post_json.put("encodeStr",
					PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));
			post_json.put("sim", "13800000000");

			JSONObject postdata_json = new JSONObject();
			postdata_json.put("deviceid",
					PreferencesUtils.getSharePreStr(mContext, "DEVICE_ID"));
			post_json.put("data", postdata_json);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
		nvps.add(new BasicNameValuePair("data", post_json.toString()));
		// listDatas is handed to GetOutputClass, which receives the response.
		GetOutputClass getOutput = new GetOutputClass(mContext, GetInterFace,
				listDatas);
		new GetNetData(getOutput, getOutput, nvps, mContext, true)
				.execute("http://www.campusnet.example/HttpIServiceMgr");
	}

	/**
	 * Sends changeWeatherModel for one date and model id, tagged with the stored user name. It has
	 * no timeStamp key.
	 */
	public void setMoudle(String date, String modelid, HttpInterface GetInterFace) {
		JSONObject post_json = new JSONObject();
		try {
			post_json.put("command", "changeWeatherModel");
			post_json.put("commDesc", "changeWeatherModel");
			post_json.put("sid",
					PreferencesUtils.getSharePreStr(mContext, "DEVICECODE"));
			post_json.put("encodeStr",
					PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));
			post_json.put("sim", "13800000000");

			JSONObject postdata_json = new JSONObject();
			// schoolid is filled from the UNITCODE preference, not from SCHOOLID as in getSchedule
			// and the task-control methods.
			postdata_json.put("schoolid",
					PreferencesUtils.getSharePreStr(mContext, "UNITCODE"));
			postdata_json.put("userid",
					PreferencesUtils.getSharePreStr(mContext, "USER_NAME"));
			postdata_json.put("date", date);
			postdata_json.put("modelid", modelid);

			post_json.put("data", postdata_json);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
		nvps.add(new BasicNameValuePair("data", post_json.toString()));
		SetMoudle setMoudle = new SetMoudle(mContext, GetInterFace);
		new GetNetData(setMoudle, setMoudle, nvps, mContext, true)
				.execute("http://www.campusnet.example/HttpIServiceMgr");
	}

	/**
	 * Fetches the resource directory tree through a plain GET. The user and school codes from
	 * preferences are appended to the fixed query.
	 */
	public void getResDirList(HttpGetInterFace GettInterFace) {
		try {
			String strDirURL = "http://www.campusnet.example/rms/ks/getPublicTree.do?listvo.bookCode=guangbo&listvo.flag=1&listvo.level=2";
			// Preference values are concatenated into the query without URL encoding, so a value
			// containing "&" or "=" would alter the query.
			strDirURL += "&listvo.userCode="
					+ PreferencesUtils.getSharePreStr(mContext, "USER_NAME");
			strDirURL += "&listvo.schoolCode="
					+ PreferencesUtils.getSharePreStr(mContext, "UNITCODE");
			HttpGetNetData getResDir = new HttpGetNetData(GettInterFace,
					mContext, false);
			getResDir.execute(strDirURL);
		} catch (Exception e) {
		}
	}

	/**
	 * Requests one page of resources under sResID through a GET whose query ends in a raw JSON
	 * string.
	 */
	public void getResList(int iPos, String sResID,
			HttpGetInterFace GettInterFace) {
		try {
			String strDirURL = "http://www.campusnet.example/rms/resource/publicResInfoUrl.do?jsonData=";

			JSONObject postdata_json = new JSONObject();
			postdata_json.put("rmsKsId", sResID);
			postdata_json.put("page", iPos);
			// Page size is fixed at 10, so iPos = 3 asks for the page holding items 21 to 30 if
			// the server counts pages from 1.
			postdata_json.put("pageCount", 10);
			postdata_json.put("userCode",
					PreferencesUtils.getSharePreStr(mContext, "USER_NAME"));
			postdata_json.put("schoolCode",
					PreferencesUtils.getSharePreStr(mContext, "UNITCODE"));

			// The JSON text is appended as it is, without URL encoding of the object as a whole.
			strDirURL += postdata_json.toString();
			HttpGetNetData getResDir = new HttpGetNetData(GettInterFace,
					mContext, false);
			getResDir.execute(strDirURL);
		} catch (Exception e) {
		}
	}

	/**
	 * Searches resources by title within the fixed "guangbo" directory id, with the same page size
	 * of 10 as getResList.
	 */
	public void searchRes(int iPos, String sTitle,
			HttpGetInterFace GettInterFace) {
		try {
			String strDirURL = "http://www.campusnet.example/rms/resource/publicResInfoUrl.do?jsonData=";

			JSONObject postdata_json = new JSONObject();
			postdata_json.put("rmsKsId", "guangbo");
			postdata_json.put("page", iPos);
			postdata_json.put("pageCount", 10);
			// The title is URL-encoded twice with the platform default charset. For example, "a b"
			// becomes "a+b" and then "a%2Bb". The server must decode twice to get the original
			// text back.
			postdata_json
					.put("rmsTitle",
							URLEncoder.encode(URLEncoder.encode(sTitle)));
			postdata_json.put("userCode",
					PreferencesUtils.getSharePreStr(mContext, "USER_NAME"));
			postdata_json.put("schoolCode",
					PreferencesUtils.getSharePreStr(mContext, "UNITCODE"));

			strDirURL += postdata_json.toString();
			HttpGetNetData getResDir = new HttpGetNetData(GettInterFace,
					mContext, false);
			getResDir.execute(strDirURL);
		} catch (Exception e) {
		}
	}

	/**
	 * Marks a resource as collected by a GET to the save-collection endpoint, with the collection
	 * type fixed at "3".
	 */
	public void collectRes(String strResId, String strType,
			HttpGetInterFace GettInterFace) {
		try {
			String strDirURL = "http://www.campusnet.example/rms/phoneres/saveShouCangJson.do?data=";

			JSONObject postdata_json = new JSONObject();
			postdata_json.put("resId", strResId);
			postdata_json.put("shaoCangType", "3");
			postdata_json.put("userCode",
					PreferencesUtils.getSharePreStr(mContext, "USER_NAME"));
			// The stored real name is double URL-encoded in the same way as the title in
			// searchRes. The other fields are sent as stored.
			postdata_json
					.put("userName",
							URLEncoder
									.encode(URLEncoder.encode(PreferencesUtils
											.getSharePreStr(mContext,
													"TRUENAME"))));
			postdata_json.put("schoolCode",
					PreferencesUtils.getSharePreStr(mContext, "UNITCODE"));

			strDirURL += postdata_json.toString();
			HttpGetNetData getResDir = new HttpGetNetData(GettInterFace,
					mContext, false);
			getResDir.execute(strDirURL);
		} catch (Exception e) {
		}
	}

	/**
	 * Asynchronous play-URL lookup through HttpGetNetData, using a different host from the other
	 * requests. School, user and area codes come from preferences.
	 */
	public void getPlayUrl(String strResId,
			HttpGetInterFace GettInterFace) {
		try {
			String strDirURL = "http://rms.mediacdn.example/rms/resplay/rmsCdnPlayPath.do?data=";

			JSONObject jObject = new JSONObject();

			jObject.put("schoolId",
					PreferencesUtils.getSharePreStr(mContext, "UNITCODE"));
			jObject.put("username",
					PreferencesUtils.getSharePreStr(mContext, "USER_NAME"));
			jObject.put("areaId",
					PreferencesUtils.getSharePreStr(mContext, "AREACODE"));
			jObject.put("rcode", strResId);
			jObject.put("type", "1");
			// bodyId and cusip are always sent as empty strings.
			jObject.put("bodyId", "");
			jObject.put("cusip", "");

			strDirURL += jObject.toString();
			HttpGetNetData getResurl = new HttpGetNetData(GettInterFace,
					mContext, false);
			getResurl.execute(strDirURL);
		} catch (Exception e) {
		}
	}

	/**
	 * Synchronous overload: it returns getJson2's result directly instead of using a callback. Any
	 * exception is printed and yields "". A blank result can mean a failed request or an empty
	 * reply.
	 */
	public String getPlayUrl(String strResId) {
		String strUrl = "";
		try {
			String strDirURL = "http://www.campusnet.example/rms/resplay/rmsCdnPlayOnePath.do?data=";

			JSONObject jObject = new JSONObject();
			jObject.put("rcode", strResId);
			// type is sent as the number 1 here but as the string "1" in the callback overload, so
			// the JSON text differs ("type":1 versus "type":"1").
			jObject.put("type", 1);
			strDirURL += jObject.toString();
			strUrl = new HttpGetJson().getJson2(strDirURL, mContext);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strUrl;
	}

	/**
	 * Requests the list for the stored unit code with the yuanJson command, sent as a GET with the
	 * JSON in the data query parameter. This is the only such GET here that passes true as the
	 * HttpGetNetData flag.
	 */
	public void getSafeTrainList(int iPos, HttpGetInterFace GettInterFace) {
		try {
			// The HttpIServiceMgr endpoint is used with GET and a data query parameter here,
			// whereas the envelope methods above POST to it.
			String strDirURL = "http://www.campusnet.example/HttpIServiceMgr?data=";

			JSONObject jObject = new JSONObject();
			jObject.put("yaOrgCode",
					PreferencesUtils.getSharePreStr(mContext, "UNITCODE"));

			JSONObject postdata_json = new JSONObject();
			postdata_json.put("command", "yuanJson");
			postdata_json.put("timeStamp", "");
			postdata_json.put("data", jObject);
			strDirURL += postdata_json.toString();
			HttpGetNetData httpGetNetData = new HttpGetNetData(GettInterFace,
					mContext, true);
			httpGetNetData.execute(strDirURL);
		} catch (Exception e) {
		}
	}

	/**
	 * Queries a status flag for one yaCode and the stored user name, using the yuanFlagJson
	 * command.
	 */
	public void getSafeStauts(String strId, HttpGetInterFace GettInterFace) {
		try {
			String strDirURL = "http://www.campusnet.example/HttpIServiceMgr?data=";

			JSONObject jObject = new JSONObject();
			jObject.put("yaCode", strId);
			jObject.put("userCode",
					PreferencesUtils.getSharePreStr(mContext, "USER_NAME"));

			JSONObject postdata_json = new JSONObject();
			postdata_json.put("command", "yuanFlagJson");
			postdata_json.put("timeStamp", "");
			postdata_json.put("data", jObject);
			strDirURL += postdata_json.toString();
			HttpGetNetData httpGetNetData = new HttpGetNetData(GettInterFace,
					mContext, false);
			httpGetNetData.execute(strDirURL);
		} catch (Exception e) {
		}
	}

	/**
	 * Requests the user list tied to one yaCode with the yuanUserJson command. No preference value
	 * is read.
	 */
	public void getContacts(String strCode, HttpGetInterFace GettInterFace) {
		try {
			String strDirURL = "http://www.campusnet.example/HttpIServiceMgr?data=";

			JSONObject jObject = new JSONObject();
			jObject.put("yaCode", strCode);

			JSONObject postdata_json = new JSONObject();
			postdata_json.put("command", "yuanUserJson");
			postdata_json.put("timeStamp", "");
			postdata_json.put("data", jObject);
			strDirURL += postdata_json.toString();
			HttpGetNetData httpGetNetData = new HttpGetNetData(GettInterFace,
					mContext, false);
			httpGetNetData.execute(strDirURL);
		} catch (Exception e) {
		}
	}

	/**
	 * Sends a run/control action (yuanRunJson) carrying the code, the execution code and a flag,
	 * plus the stored user, real name and unit.
	 */
	public void safeTarinContrl(String strSafeTarinId, String strExeCode,
			String strFlag, HttpGetInterFace GettInterFace) {
		try {
			String strDirURL = "http://www.campusnet.example/HttpIServiceMgr?data=";

			JSONObject postdata_json = new JSONObject();
			postdata_json.put("command", "yuanRunJson");
			postdata_json.put("timeStamp", "");

			JSONObject jObject = new JSONObject();
			jObject.put("yaCode", strSafeTarinId);
			jObject.put("yaExeCode", strExeCode);
			jObject.put("yaFlag", strFlag);
			// The real name is URL-encoded once here, not twice as in collectRes. The server
			// decoding must match.
			jObject.put("userName",
					URLEncoder.encode(PreferencesUtils.getSharePreStr(mContext,
							"TRUENAME")));
			jObject.put("userCode",
					PreferencesUtils.getSharePreStr(mContext, "USER_NAME"));
			jObject.put("yaOrgCode",
					PreferencesUtils.getSharePreStr(mContext, "UNITCODE"));
			postdata_json.put("data", jObject);
			strDirURL += postdata_json.toString();
			HttpGetNetData httpGetNetData = new HttpGetNetData(GettInterFace,
					mContext, false);
			httpGetNetData.execute(strDirURL);
		} catch (Exception e) {
		}
	}

	/**
	 * bCode chooses between two queries. true asks for all steps of a code with listGuoChengJson.
	 * false asks for the current user's steps under one execution code with listUserGuoChengJson
	 * and uses exeCode.
	 */
	public void getSafeTask(String strIdCode, String exeCode,
			HttpGetInterFace GettInterFace, boolean bCode) {
		try {
			String strDirURL = "http://www.campusnet.example/HttpIServiceMgr?data=";

			JSONObject jObject = new JSONObject();
			JSONObject postdata_json = new JSONObject();

			// When bCode is true, exeCode is not read and no preference is consulted.
			if (bCode) {
				jObject.put("yaCode", strIdCode);
				postdata_json.put("command", "listGuoChengJson");
				postdata_json.put("timeStamp", "");
				postdata_json.put("data", jObject);
			} else {
				jObject.put("yaCode", strIdCode);
				jObject.put("yazxCode", exeCode);
				jObject.put("yazxmxUserCode",
						PreferencesUtils.getSharePreStr(mContext, "USER_NAME"));
				postdata_json.put("command", "listUserGuoChengJson");
				postdata_json.put("timeStamp", "");
				postdata_json.put("data", jObject);

			}
			// Both branches fill postdata_json completely before this append, so the URL always
			// carries the chosen command.
			strDirURL += postdata_json.toString();
			HttpGetNetData httpGetNetData = new HttpGetNetData(GettInterFace,
					mContext, false);
			httpGetNetData.execute(strDirURL);
		} catch (Exception e) {
		}
	}

	/**
	 * Saves a step state with saveUserGuoChengJson. Only the type and code are sent; no user field
	 * is included.
	 */
	public void saveMyTask(String strCode, String strType,
			HttpGetInterFace GettInterFace) {
		try {
			String strDirURL = "http://www.campusnet.example/HttpIServiceMgr?data=";
			JSONObject jObject = new JSONObject();
			JSONObject postdata_json = new JSONObject();
			jObject.put("yazxmxType", strType);
			jObject.put("yazxmxCode", strCode);
			postdata_json.put("command", "saveUserGuoChengJson");
			postdata_json.put("timeStamp", "");
			postdata_json.put("data", jObject);
			strDirURL += postdata_json.toString();
			HttpGetNetData httpGetNetData = new HttpGetNetData(GettInterFace,
					mContext, false);
			httpGetNetData.execute(strDirURL);
		} catch (Exception e) {
		}
	}

	/**
	 * Saves a step record under the code, execution code and step code, tagged with the stored
	 * user code, real name and unit code.
	 */
	public void saveSafeTask(String strIdCode, String exeCode, String taskCode,
			String strType, HttpGetInterFace GettInterFace) {
		try {
			String strDirURL = "http://www.campusnet.example/HttpIServiceMgr?data=";
			JSONObject jObject = new JSONObject();
			JSONObject postdata_json = new JSONObject();

			jObject.put("yaCode", strIdCode);
			jObject.put("yazxCode", exeCode);
			jObject.put("yagcCode", taskCode);
			jObject.put("yazxmxType", strType);
			jObject.put("yazxmxUserCode",
					PreferencesUtils.getSharePreStr(mContext, "USER_NAME"));
			// The real name is single-encoded, as in safeTarinContrl.
			jObject.put(
					"yazxmxUserName",
					URLEncoder.encode(PreferencesUtils.getSharePreStr(mContext,
							"TRUENAME")));

			jObject.put("yaOrgCode",
					PreferencesUtils.getSharePreStr(mContext, "UNITCODE"));

			postdata_json.put("command", "saveGuoChengJson");
			postdata_json.put("timeStamp", "");
			postdata_json.put("data", jObject);
			strDirURL += postdata_json.toString();
			HttpGetNetData httpGetNetData = new HttpGetNetData(GettInterFace,
					mContext, false);
			httpGetNetData.execute(strDirURL);
		} catch (Exception e) {
		}
	}

	/**
	 * Posts a paged resource search to the servlet, using serviceCode resSearch_nongye and
	 * bookCode nyzy. page and pageCount are sent as strings.
	 */
	public void getNongYeZiYuan(String token, String iPage, String classifyId,
			String subId, String usercode, String TRUENAME,
			String schoolId, HttpGetInterFace GettInterFace) {

		try {
			JSONObject post_json = new JSONObject();
			post_json.put("serviceCode", "resSearch_nongye");
			post_json.put("token", token);
			post_json.put("page", iPage);
			post_json.put("pageCount", "10");
			post_json.put("bookCode", "nyzy");
			post_json.put("classifyId", classifyId);
			post_json.put("subId", subId);
			post_json.put("userCode", usercode);
			// The name is double URL-encoded with explicit UTF-8. This two-argument form can throw
			// UnsupportedEncodingException, which the outer catch swallows, ending the call with
			// no request.
			post_json.put(
					"userName",URLEncoder.encode(URLEncoder.encode(TRUENAME, "UTF-8"), "UTF-8"));
			post_json.put("schoolId", schoolId);
			// The servlet endpoint takes the same single "data" form field as HttpIServiceMgr, but
			// the JSON has no command envelope; serviceCode selects the operation.
			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("data", post_json.toString()));
			HttpPostNetData postNetData = new HttpPostNetData(GettInterFace,
					mContext, false, nvps);
			postNetData
					.execute("http://www.campusnet.example/rms/iphoneInterface/iphoneServlet.do");
		} catch (Exception e) {
		}

	}

	/**
	 * Requests classification data for one classifyId with serviceCode resClassify_zhouqi.
	 */
	public void getNongYeZiYuanZhouQi(String token, String strType,
			HttpGetInterFace GettInterFace) {

		try {
			JSONObject post_json = new JSONObject();
			post_json.put("serviceCode", "resClassify_zhouqi");
			post_json.put("token", token);
			post_json.put("classifyId", strType);

			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("data", post_json.toString()));
			HttpPostNetData postNetData = new HttpPostNetData(GettInterFace,
					mContext, false, nvps);
			postNetData
					.execute("http://www.campusnet.example/rms/iphoneInterface/iphoneServlet.do");
		} catch (Exception e) {
		}

	}

	/**
	 * Posts the user code and token as plain form fields to fetch the user's subscriptions.
	 */
	public void getMySub(String jid, String token, HttpGetInterFace GettInterFace) {
		try {

			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("usercode", jid));
			nvps.add(new BasicNameValuePair("token", token));

			HttpPostNetData postNetData = new HttpPostNetData(GettInterFace,
					mContext, false, nvps);
			postNetData.execute("http://www.campusnet.example/getMySubList.action");
		} catch (Exception e) {
		}

	}

	/**
	 * Deletes one subscription; only subid and usercode are sent, with no token.
	 */
	public void delMySub(String subid, String jid,
			HttpGetInterFace GettInterFace) {
		try {

			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("subid", subid));
			nvps.add(new BasicNameValuePair("usercode", jid));

			HttpPostNetData postNetData = new HttpPostNetData(GettInterFace,
					mContext, false, nvps);
			postNetData.execute("http://www.campusnet.example/deleteMySub.action");
		} catch (Exception e) {
		}

	}

	/**
	 * Saves a subscription as a one-element JSON array posted under the form key
	 * "courseset.coursename".
	 */
	public void savaMySub(String grade, String gradename, String team,
			String teamname, String version, String course, String bookcode,
			String bookname, String orgid, String token,
			HttpGetInterFace GettInterFace) {
		try {

			// The array holds exactly one course object, so each call saves a single entry.
			JSONArray courseset = new JSONArray();
			JSONObject course1 = new JSONObject();
			course1.put("grade", grade);
			course1.put("token", token);
			course1.put("gradename", gradename);
			course1.put("team", team);
			course1.put("teamname", teamname);
			course1.put("course", course);
			course1.put("orgid", orgid);
			courseset.put(course1);
			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);

			nvps.add(new BasicNameValuePair("courseset.coursename", courseset
					.toString()));

			HttpPostNetData postNetData = new HttpPostNetData(GettInterFace,
					mContext, false, nvps);
			postNetData.execute("http://www.campusnet.example/saveOrUpdateMySub.action");
		} catch (Exception e) {
		}

	}

	/**
	 * Removes a member from a node. The jid value is sent twice, as "jid" and as "from".
	 */
	public void delServerNumber(String jid, String token, String node,
			HttpGetInterFace GettInterFace) {
		try {

			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("jid", jid));
			nvps.add(new BasicNameValuePair("token", token));
			nvps.add(new BasicNameValuePair("node", node));
			nvps.add(new BasicNameValuePair("from", jid));
			HttpPostNetData postNetData = new HttpPostNetData(GettInterFace,
					mContext, false, nvps);
			postNetData.execute("http://www.campusnet.example/del_memberfrompubsub.action");
		} catch (Exception e) {
		}

	}

	/**
	 * Adds a member to a node. type is fixed at "1"; the remaining fields match delServerNumber.
	 */
	public void addServerNumber(String jid, String token, String node,
			HttpGetInterFace GettInterFace) {
		try {

			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("jid", jid));
			nvps.add(new BasicNameValuePair("token", token));
			nvps.add(new BasicNameValuePair("node", node));
			nvps.add(new BasicNameValuePair("type", "1"));
			HttpPostNetData postNetData = new HttpPostNetData(GettInterFace,
					mContext, false, nvps);
			postNetData.execute("http://www.campusnet.example/add_membertopubsub.action");
		} catch (Exception e) {
		}

	}

	/**
	 * Posts a paged node search. The publictype argument is not included in the form.
	 */
	public void getServerList(String publictype, String channelid,
			String pageIndex, String title, String jid,
			HttpGetInterFace GettInterFace) {
		try {

			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("channelid", channelid));
			nvps.add(new BasicNameValuePair("jid", jid));
			nvps.add(new BasicNameValuePair("title", title));
			nvps.add(new BasicNameValuePair("pageIndex", pageIndex));
			HttpPostNetData postNetData = new HttpPostNetData(GettInterFace,
					mContext, false, nvps);
			postNetData.execute("http://www.campusnet.example/search_pubsub.action");
		} catch (Exception e) {
		}

	}

	/**
	 * Requests the classification tree with serviceCode resClassify_nongyetype, bookCode nyfl and
	 * lever "2".
	 */
	public void getRmisList(String token, String usercode, String TRUENAME,
			String schoolId, HttpGetInterFace GettInterFace) {

		try {
			JSONObject post_json = new JSONObject();
			post_json.put("serviceCode", "resClassify_nongyetype");
			post_json.put("token", token);
			post_json.put("userCode", usercode);
			post_json.put(
					"userName",URLEncoder.encode(URLEncoder.encode(TRUENAME, "UTF-8"), "UTF-8"));
			post_json.put("schoolId", schoolId);
			post_json.put("bookCode", "nyfl");
			post_json.put("lever", "2");
			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("data", post_json.toString()));
			HttpPostNetData postNetData = new HttpPostNetData(GettInterFace,
					mContext, false, nvps);
			postNetData
					.execute("http://www.campusnet.example/rms/iphoneInterface/iphoneServlet.do");
		} catch (Exception e) {
		}

	}

	/**
	 * Requests one classification entry by id with serviceCode resClassify_one, using the same
	 * bookCode and lever as getRmisList.
	 */
	public void getKsImageById(String strClassId, String token,
			String usercode, String TRUENAME, String schoolId,
			HttpGetInterFace GettInterFace) {
		try {
			JSONObject post_json = new JSONObject();
			post_json.put("ksId", strClassId);
			post_json.put("serviceCode", "resClassify_one");
			post_json.put("token", token);
			post_json.put("userCode", usercode);
			post_json.put(
					"userName",URLEncoder.encode(URLEncoder.encode(TRUENAME, "UTF-8"), "UTF-8"));
			post_json.put("schoolId", schoolId);
			post_json.put("bookCode", "nyfl");
			post_json.put("lever", "2");
			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("data", post_json.toString()));
			HttpPostNetData postNetData = new HttpPostNetData(GettInterFace,
					mContext, false, nvps);
			postNetData
					.execute("http://www.campusnet.example/rms/iphoneInterface/iphoneServlet.do");
		} catch (Exception e) {
		}

	}

	/**
	 * Posts a recommendation record to saveTuiJianJson with resource, user and group. Both the
	 * user name and the group name are double URL-encoded in UTF-8.
	 */
	public void getResShareHistory(String resId, String usercode,
			String TRUENAME, String groupId, String groupName,
			HttpGetInterFace GettInterFace) {
		try {
			JSONObject post_json = new JSONObject();
			post_json.put("resId", resId);
			post_json.put("userCode", usercode);
			post_json.put(
					"userName",URLEncoder.encode(URLEncoder.encode(TRUENAME, "UTF-8"), "UTF-8"));
			post_json.put("groupId", groupId);
			post_json.put(
					"goroupName",URLEncoder.encode(URLEncoder.encode(groupName, "UTF-8"), "UTF-8"));

			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("data", post_json.toString()));

			HttpPostNetData postNetData = new HttpPostNetData(GettInterFace,
					mContext, false, nvps);
			postNetData
					.execute("http://www.campusnet.example/rms/phoneres/saveTuiJianJson.do");
		} catch (Exception e) {
		}

	}

	/**
	 * Posts a share message of type "22" whose text is composed on the device.
	 */
	public void getShareRes(String usercode, String node, String title,
			String url, String username, String strPic,
			HttpGetInterFace GettInterFace) {
		try {
			// Formats the current device time into the message body. The timestamp therefore
			// reflects the phone's clock and time zone.
			SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);

			nvps.add(new BasicNameValuePair("type", "22"));
			nvps.add(new BasicNameValuePair("from", usercode));
			// jid is always sent empty; the message is addressed only by node.
			nvps.add(new BasicNameValuePair("jid", ""));
			nvps.add(new BasicNameValuePair("node", node));
			// The content joins username, the formatted time and the title wrapped in 《》 marks,
			// then double-encodes the result in UTF-8.
			nvps.add(new BasicNameValuePair("content", URLEncoder
					.encode(URLEncoder.encode(username + "于"
							+ dfs.format(new Date()) + "向您推荐了《"
							+ title + "》资源", "UTF-8"),"UTF-8")));

			nvps.add(new BasicNameValuePair("title", URLEncoder
					.encode(URLEncoder.encode("《" + title + "》", "UTF-8"), "UTF-8")));
			nvps.add(new BasicNameValuePair("url", url));
			// The picture path is double-encoded while url is sent as given, so the server must
			// decode the two differently.
			nvps.add(new BasicNameValuePair("Pic", URLEncoder
					.encode(URLEncoder.encode(strPic, "UTF-8"), "UTF-8")));
			HttpPostNetData postNetData = new HttpPostNetData(GettInterFace,
					mContext, false, nvps);
			postNetData.execute("http://www.campusnet.example/get_messagesend.action");
		} catch (Exception e) {
		}

	}

	/**
	 * Deletes one collection record by shouCangId with serviceCode resCollection_delete.
	 */
	public void getDeletRestoreRes(String token, String shouCangId,
			HttpGetInterFace GettInterFace) {
		try {
			JSONObject post_json = new JSONObject();
			post_json.put("token", token);
			post_json.put("shouCangId", shouCangId);
			post_json.put("serviceCode", "resCollection_delete");

			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("data", post_json.toString()));

			HttpPostNetData postNetData = new HttpPostNetData(GettInterFace,
					mContext, false, nvps);
			postNetData
					.execute("http://www.campusnet.example/rms/iphoneInterface/iphoneServlet.do");
		} catch (Exception e) {
		}

	}

	/**
	 * Asks whether a user has collected a resource, using serviceCode resCollection_user.
	 */
	public void getIsRestoreRes(String token, String resId, String userId,
			HttpGetInterFace GettInterFace) {
		try {
			JSONObject post_json = new JSONObject();
			post_json.put("token", token);
			post_json.put("userCode", userId);
			post_json.put("serviceCode", "resCollection_user");
			post_json.put("resId", resId);

			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("data", post_json.toString()));

			HttpPostNetData postNetData = new HttpPostNetData(GettInterFace,
					mContext, false, nvps);
			postNetData
					.execute("http://www.campusnet.example/rms/iphoneInterface/iphoneServlet.do");
		} catch (Exception e) {
		}

	}

	/**
	 * Generic collection call: serviceCode comes from the caller, so one method can serve several
	 * servlet operations that use the same fields.
	 */
	public void getResourceRestore(String serviceCode, String token,
			String resId, String userId, String usernName, String schoolId,
			HttpGetInterFace GettInterFace) {
		try {
			JSONObject post_json = new JSONObject();
			post_json.put("token", token);
			post_json.put("userCode", userId);
			post_json.put("serviceCode", serviceCode);
			post_json.put("resId", resId);
			post_json.put(
					"userName",URLEncoder.encode(URLEncoder.encode(usernName, "UTF-8"), "UTF-8"));
			post_json.put("schoolId", schoolId);
			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("data", post_json.toString()));

			HttpPostNetData postNetData = new HttpPostNetData(GettInterFace,
					mContext, false, nvps);
			postNetData
					.execute("http://www.campusnet.example/rms/iphoneInterface/iphoneServlet.do");
		} catch (Exception e) {
		}

	}

	/**
	 * Posts a dictionary lookup for one parent code, with the user, token and school code as plain
	 * form fields.
	 */
	public void getNewsCategory(String strCategory, String strUser,
			String token, String strSchoolCode, HttpGetInterFace GettInterFace) {
		try {

			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("usercode", strUser));
			nvps.add(new BasicNameValuePair("token", token));
			nvps.add(new BasicNameValuePair("schoolcode", strSchoolCode));
			nvps.add(new BasicNameValuePair("parentcode", strCategory));

			HttpPostNetData postNetData = new HttpPostNetData(GettInterFace,
					mContext, false, nvps);
			postNetData.execute("http://www.campusnet.example/interface/get_dictlist.action");
		} catch (Exception e) {
		}

	}

	/**
	 * Adds a comment to a resource with serviceCode resPingJia_add.
	 */
	public void getResourceAddDesc(String token, String resId,
			String usercode, String TRUENAME, String schoolId, String content,
			HttpGetInterFace GettInterFace) {
		try {
			JSONObject post_json = new JSONObject();
			post_json.put("token", token);
			post_json.put("userCode", usercode);
			post_json.put("resId", resId);
			post_json.put("serviceCode", "resPingJia_add");
			// The name is encoded once while resDesc is encoded twice, so the two fields need
			// different decoding on the server.
			post_json.put("userName", URLEncoder.encode(TRUENAME,"UTF-8"));
			post_json.put("schoolId", schoolId);
			post_json.put("resDesc", URLEncoder.encode(URLEncoder.encode(content, "UTF-8"), "UTF-8"));

			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("data", post_json.toString()));

			HttpPostNetData postNetData = new HttpPostNetData(GettInterFace,
					mContext, false, nvps);
			postNetData
					.execute("http://www.campusnet.example/rms/iphoneInterface/iphoneServlet.do");
		} catch (Exception e) {
		}

	}

	/**
	 * Requests a page of resource comments with serviceCode resPingJia_list. The page size comes
	 * from the caller rather than a fixed 10.
	 */
	public void getResourceDescList(String token, String resId,
			String page, String usercode, String TRUENAME, String pageCount,
			String schoolId, HttpGetInterFace GettInterFace) {
		try {
			JSONObject post_json = new JSONObject();
			post_json.put("token", token);
			post_json.put("page", page);
			post_json.put("resId", resId);
			post_json.put("schoolId", schoolId);
			post_json.put("serviceCode", "resPingJia_list");
			post_json.put("pageCount", pageCount);
			post_json.put("userCode", usercode);
			post_json.put(
					"userName", URLEncoder.encode(URLEncoder.encode(TRUENAME, "UTF-8"),"UTF-8"));
			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("data", post_json.toString()));

			HttpPostNetData postNetData = new HttpPostNetData(GettInterFace,
					mContext, false, nvps);
			postNetData
					.execute("http://www.campusnet.example/rms/iphoneInterface/iphoneServlet.do");
		} catch (Exception e) {
		}

	}

	/**
	 * Posts to whatever URL the caller supplies, so this class does not fix the endpoint.
	 */
	public void getNotifyReadedList(String strUrl, String jid, String isRead,
			String pageCount, String startId, HttpGetInterFace GettInterFace) {
		try {

			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("boxmessage.messageid", jid));
			nvps.add(new BasicNameValuePair("pageIndex", isRead));
			nvps.add(new BasicNameValuePair("toread", startId));
			nvps.add(new BasicNameValuePair("token", pageCount));
			HttpPostNetData postNetData = new HttpPostNetData(GettInterFace,
					mContext, false, nvps);
			postNetData.execute(strUrl);
		} catch (Exception e) {
		}

	}

	/**
	 * Also posts to a caller-supplied URL, with three form fields.
	 */
	public void getNotifyReplayList(String strUrl, String jid, String isRead,
			String pageCount, HttpGetInterFace GettInterFace) {
		try {
			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("boxmessage.messageid", jid));
			nvps.add(new BasicNameValuePair("pageIndex", isRead));
			nvps.add(new BasicNameValuePair("token", pageCount));
			HttpPostNetData postNetData = new HttpPostNetData(GettInterFace,
					mContext, false, nvps);
			postNetData.execute(strUrl);
		} catch (Exception e) {
		}

	}

	/**
	 * Posts to a caller-supplied URL with the message id, reader id and a token field.
	 */
	public void getNotifyReplayCount(String strUrl, String jid, String readjid,
			String pageCount, HttpGetInterFace GettInterFace) {
		try {
			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("boxmessage.messageid", jid));
			nvps.add(new BasicNameValuePair("readjid", readjid));
			nvps.add(new BasicNameValuePair("token", pageCount));
			HttpPostNetData postNetData = new HttpPostNetData(GettInterFace,
					mContext, false, nvps);
			postNetData.execute(strUrl);
		} catch (Exception e) {
		}

	}

	/**
	 * Posts a reply to a caller-supplied URL using the smsback.* field names. content goes
	 * unencoded as a form value.
	 */
	public void getNotifyReplay(String strUrl, String messageid, String sendid,
			String readjid, String content, String token,
			HttpGetInterFace GettInterFace) {
		try {
			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("smsback.messageid", messageid));
			nvps.add(new BasicNameValuePair("smsback.sendid", sendid));
			nvps.add(new BasicNameValuePair("smsback.content", content));
			nvps.add(new BasicNameValuePair("smsback.usercode", readjid));
			nvps.add(new BasicNameValuePair("token", token));
			HttpPostNetData postNetData = new HttpPostNetData(GettInterFace,
					mContext, false, nvps);
			postNetData.execute(strUrl);
		} catch (Exception e) {
		}

	}

	/**
	 * Posts a classification query to the servlet with serviceCode fixed at
	 * resClassify_nongyetype. The method's own serviceCode argument is put under ksId.
	 */
	public void getResClassify(String strId, String serviceCode, String token,
			HttpGetInterFace GettInterFace) {
		try {
			JSONObject post_json = new JSONObject();
			post_json.put("bookCode", strId);
			post_json.put("ksId", serviceCode);
			post_json.put("token", token);
			post_json.put("serviceCode", "resClassify_nongyetype");

			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("data", post_json.toString()));

			HttpPostNetData postNetData = new HttpPostNetData(GettInterFace,
					mContext, false, nvps);
			postNetData
					.execute("http://www.campusnet.example/rms/iphoneInterface/iphoneServlet.do");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 资源
	 */
	public void getResListForData(String serviceCode,
			List<NameValuePair> nvPairs, HttpGetInterFace GettInterFace) {
		// Generic POST: the parameter named serviceCode is passed to execute as the request URL,
		// and the form pairs come from the caller as given.
		try {
			HttpPostNetData postNetData = new HttpPostNetData(GettInterFace,
					mContext, false, nvPairs);
			postNetData.execute(serviceCode);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 新闻
	 */
	public void getNewsListForData(String serviceCode,
			List<NameValuePair> nvPairs, HttpGetInterFace GettInterFace) {
		// Same body as getResListForData, with the caller-supplied URL and pairs posted as given.
		try {
			HttpPostNetData postNetData = new HttpPostNetData(GettInterFace,
					mContext, false, nvPairs);
			postNetData.execute(serviceCode);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 获取学校列表
	 */
	public void getSchoolList(HttpGetInterFace GettInterFace, int page) {
		// Builds a schoolList envelope and sends it through getResListForData. This envelope has
		// no sid or sim keys.
		try {
			String strUrl = "http://www.campusnet.example/HttpIServiceMgr";
			JSONObject post_json = new JSONObject();
			post_json.put("command", "schoolList");
			post_json.put("commDesc", "schoolList");
			post_json.put("timeStamp", "");
			post_json.put("encodeStr",
					PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));

			JSONObject postdata_json = new JSONObject();
			postdata_json.put("username",
					PreferencesUtils.getSharePreStr(mContext, "USER_NAME"));
			postdata_json.put("page", page);
			// Page size is fixed at 100 schools per request.
			postdata_json.put("pagecount", 100);

			post_json.put("data", postdata_json);

			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("data", post_json.toString()));

			getResListForData(strUrl, nvps, GettInterFace);
		} catch (Exception e) {
		}
	}

	/**
	 * 搜索学校
	 */
	public void searchSchool(HttpGetInterFace GettInterFace,
			String schoolName, int page) {
		// Same as getSchoolList, with a schoolname filter and the schoolSearch command. This
		// envelope has no timeStamp key.
		try {
			String strUrl = "http://www.campusnet.example/HttpIServiceMgr";

			JSONObject post_json = new JSONObject();
			post_json.put("command", "schoolSearch");
			post_json.put("commDesc", "schoolSearch");
			post_json.put("encodeStr",
					PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));

			JSONObject postdata_json = new JSONObject();
			postdata_json.put("username",
					PreferencesUtils.getSharePreStr(mContext, "USER_NAME"));
			postdata_json.put("schoolname", schoolName);
			postdata_json.put("page", page);
			postdata_json.put("pagecount", 100);

			post_json.put("data", postdata_json);

			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("data", post_json.toString()));
			getResListForData(strUrl, nvps, GettInterFace);

		} catch (Exception e) {
		}
	}

	public void getSchoolVideoList(HttpGetInterFace GettInterFace,
			String schoolId) {
		// Requests the video list for one school id with the schoolVideoList command, sent through
		// the generic POST.
		try {
			String strUrl = "http://www.campusnet.example/HttpIServiceMgr";
			JSONObject post_json = new JSONObject();
			post_json.put("command", "schoolVideoList");
			post_json.put("commDesc", "schoolVideoList");
			post_json.put("timeStamp", "");
			post_json.put("encodeStr",
					PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));

			JSONObject postdata_json = new JSONObject();
			postdata_json.put("schoolid", schoolId);

			post_json.put("data", postdata_json);

			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("data", post_json.toString()));

			getResListForData(strUrl, nvps, GettInterFace);
		} catch (Exception e) {
		}
	}

	
	/**
	 * 向服务器上报手机设备信息
	 */
	public void reportSeverDevicesInfo(PhoneInfo phoneInfo) {
		// Reports phone details through a GET with a null callback, so no result is delivered
		// anywhere.
		try {
			String strUrl = "http://www.campusnet.example/regphone.action?phone.system=android";
			// usercode is trimmed but not encoded. A null usercode throws NullPointerException,
			// which is printed, and no report is sent.
			strUrl += "&phone.usercode=" + phoneInfo.getUsercode().trim();
			// The one-argument URLEncoder.encode uses the platform default charset. Only
			// systemversion and system are encoded; the values added after them go in raw.
			strUrl += "&phone.systemversion="
					+ URLEncoder.encode(phoneInfo.getSystemversion());
			strUrl += "&phone.system="
					+ URLEncoder.encode(phoneInfo
							.getSystem());
			strUrl += "&phone.softvesion=" + phoneInfo.getSoftvesion();
			strUrl += "&phone.network=" + phoneInfo.getNetwork();
			strUrl += "&phone.uuid=" + phoneInfo.getUuid();
			strUrl += "&phone.machinecode=" + phoneInfo.getMachinecode();
			strUrl += "&phone.resolution=" + phoneInfo.getResolution();

			HttpGetNetData getUpdate = new HttpGetNetData(null, mContext,
					false);
			getUpdate.execute(strUrl);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Registers an account by posting a single JSON "data" field with phone, nickname, area and
	 * password.
	 */
	public void registerAccord(String strAccord, String strAccount,
			String strNick, String strPwd, HttpGetInterFace myInterface) {
		try {
			JSONObject json = new JSONObject();

			json.put("phone", strAccount);
			json.put("username", strNick);
			json.put("area", strAccord);
			// The password goes through MD5Util.MD5, not through Utils.getMD5 as in changePwd.
			json.put("password", MD5Util.MD5(strPwd));

			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("data", json.toString()));
			HttpPostNetData httpPostNetData = new HttpPostNetData(myInterface,
					mContext, false, nvps);
			httpPostNetData.execute("http://www.campusnet.example/registDjUser.action");
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	/**
	 * GET for area data. It is not wrapped in try, so exceptions from building or executing the
	 * request reach the caller.
	 */
	public void getLocation(String fid, HttpGetInterFace interFace) {
		String myUrl = "http://www.campusnet.example/amis/getAreaJson.action";
		// fid is added only when non-null and non-empty. For fid "12" the URL gains "?fid=12"; for
		// null or "" the base URL is fetched.
		if (fid != null && fid.length() > 0) {
			myUrl = myUrl + "?fid=" + fid;
		}
		HttpGetNetData httpGetNetData = new HttpGetNetData(interFace, mContext,
				false);
		httpGetNetData.execute(myUrl);
	}

	/**
	 * 用户信息统计接口
	 */
	public void getXXTJ(String jid, String token, HttpGetInterFace GettInterFace) {
		// GET for user statistics, with jid and token appended unencoded.
		try {
			String strUur = "http://www.campusnet.example/user_pv_stat.action";
			strUur += "?jid=" + jid + "&token=" + token;
			HttpGetNetData getUpdate = new HttpGetNetData(GettInterFace,
					mContext,
					false);
			getUpdate.execute(strUur);
		} catch (Exception e) {
		}
	}

	/*** 用户未读消息数 ***/
	public void getBFTJ(String jid, String token, HttpGetInterFace GettInterFace) {
		// GET for the unread-message count, built the same way as getXXTJ.
		try {
			String strUur = "http://www.campusnet.example/user_message_count.action";
			strUur += "?jid=" + jid + "&token=" + token;
			HttpGetNetData getUpdate = new HttpGetNetData(GettInterFace,
					mContext,
					false);
			getUpdate.execute(strUur);
		} catch (Exception e) {
		}
	}

	/**
	 * 用户个人问题详情页面
	 */
	public void getMyQuestionDiscussList(String newstr, String startId,
			String num, String probId, String userCode, String token,
			HttpGetInterFace GettInterFace) {
		try {
			// Paged reply list for one question. newstr, startid and num are sent as given, so
			// paging is controlled by the caller.
			String url = "http://www.campusnet.example/problemReplayList.action";

			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("probid", probId));
			nvps.add(new BasicNameValuePair("newstr", newstr));
			nvps.add(new BasicNameValuePair("startid", startId));
			nvps.add(new BasicNameValuePair("num", num));
			nvps.add(new BasicNameValuePair("usercode", userCode));
			nvps.add(new BasicNameValuePair("token", token));

			HttpPostNetData postNetData = new HttpPostNetData(GettInterFace,
					mContext, false, nvps);
			postNetData.execute(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 学习论坛回复列表
	 */
	public void getStudyForumDiscussList(String newstr, String startId,
			String num, String probId, String userCode, String token,
			HttpGetInterFace GettInterFace) {
		try {
			// Same fields as getMyQuestionDiscussList; only the URL constant from StudyApplication
			// differs.
			String url = StudyApplication.STUDYFORUM_REPLAYLIST;

			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("probid", probId));
			nvps.add(new BasicNameValuePair("newstr", newstr));
			nvps.add(new BasicNameValuePair("startid", startId));
			nvps.add(new BasicNameValuePair("num", num));
			nvps.add(new BasicNameValuePair("usercode", userCode));
			nvps.add(new BasicNameValuePair("token", token));

			HttpPostNetData postNetData = new HttpPostNetData(GettInterFace,
					mContext, false, nvps);
			postNetData.execute(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 发布详情
	 */
	public void getPublishDiscussList(String newstr, String startId,
			String num, String probId, String userCode, String token,
			HttpGetInterFace GettInterFace) {
		try {
			// Same fields again, posted to the Publish_REPLAYLIST constant.
			String url = StudyApplication.Publish_REPLAYLIST;

			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("probid", probId));
			nvps.add(new BasicNameValuePair("newstr", newstr));
			nvps.add(new BasicNameValuePair("startid", startId));
			nvps.add(new BasicNameValuePair("num", num));
			nvps.add(new BasicNameValuePair("usercode", userCode));
			nvps.add(new BasicNameValuePair("token", token));

			HttpPostNetData postNetData = new HttpPostNetData(GettInterFace,
					mContext, false, nvps);
			postNetData.execute(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 消息箱详情
	 */
	public void getMailDiscussList(String newstr, String startId, String num,
			String probId, String userCode, String token,
			HttpGetInterFace GettInterFace) {
		try {
			// Same fields again, posted to the Mail_REPLAYLIST constant.
			String url = StudyApplication.Mail_REPLAYLIST;

			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("probid", probId));
			nvps.add(new BasicNameValuePair("newstr", newstr));
			nvps.add(new BasicNameValuePair("startid", startId));
			nvps.add(new BasicNameValuePair("num", num));
			nvps.add(new BasicNameValuePair("usercode", userCode));
			nvps.add(new BasicNameValuePair("token", token));

			HttpPostNetData postNetData = new HttpPostNetData(GettInterFace,
					mContext, false, nvps);
			postNetData.execute(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 我的所有问题列表
	 */
	public void getMyQuestionList(String newstr, String startId, String num,
			String type, String QuestionTypeId, String userCode, String token,
			HttpGetInterFace GettInterFace) {
		try {
			// Paged question list filtered by type and probtype, with startid always sent, even
			// when empty.
			String url = "http://www.campusnet.example/problemList.action";

			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("newstr", newstr));
			nvps.add(new BasicNameValuePair("startid", startId));
			nvps.add(new BasicNameValuePair("num", num));
			nvps.add(new BasicNameValuePair("type", type));
			nvps.add(new BasicNameValuePair("probtype", QuestionTypeId));
			nvps.add(new BasicNameValuePair("usercode", userCode));
			nvps.add(new BasicNameValuePair("token", token));

			HttpPostNetData postNetData = new HttpPostNetData(GettInterFace,
					mContext, false, nvps);
			postNetData.execute(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 学习论坛问题列表
	 */
	public void getStudyForumList(String modelcode, String newstr,
			String startId, String num, String type, String QuestionTypeId,
			String userCode, String token, HttpGetInterFace GettInterFace) {
		try {
			// Same as getMyQuestionList plus modelcode, posted to the STUDYFORUM_LIST constant.
			String url = StudyApplication.STUDYFORUM_LIST;

			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("newstr", newstr));
			nvps.add(new BasicNameValuePair("startid", startId));
			nvps.add(new BasicNameValuePair("num", num));
			nvps.add(new BasicNameValuePair("type", type));
			nvps.add(new BasicNameValuePair("probtype", QuestionTypeId));
			nvps.add(new BasicNameValuePair("usercode", userCode));
			nvps.add(new BasicNameValuePair("token", token));
			nvps.add(new BasicNameValuePair("modelcode", modelcode));

			HttpPostNetData postNetData = new HttpPostNetData(GettInterFace,
					mContext, false, nvps);
			postNetData.execute(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 发布列表
	 */
	public void getPublishList(String orgid, String modelcode, String newstr,
			String startId, String num, String type, String QuestionTypeId,
			String userCode, String token, HttpGetInterFace GettInterFace) {
		try {
			// Same as getStudyForumList plus orgid, posted to the Publish_LIST constant.
			String url = StudyApplication.Publish_LIST;

			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("newstr", newstr));
			nvps.add(new BasicNameValuePair("startid", startId));
			nvps.add(new BasicNameValuePair("num", num));
			nvps.add(new BasicNameValuePair("type", type));
			nvps.add(new BasicNameValuePair("probtype", QuestionTypeId));
			nvps.add(new BasicNameValuePair("usercode", userCode));
			nvps.add(new BasicNameValuePair("token", token));
			nvps.add(new BasicNameValuePair("modelcode", modelcode));
			nvps.add(new BasicNameValuePair("orgid", orgid));

			HttpPostNetData postNetData = new HttpPostNetData(GettInterFace,
					mContext, false, nvps);
			postNetData.execute(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 消息箱列表；read 为 -1 时不按状态过滤
	 */
	public void getMailList(int read, String modelcode, String newstr,
			String startId, String num, String type, String QuestionTypeId,
			String userCode, String token, HttpGetInterFace GettInterFace) {
		try {
			// Same fields as getStudyForumList, posted to the Mail_LIST constant, with an optional
			// status.
			String url = StudyApplication.Mail_LIST;

			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("newstr", newstr));
			nvps.add(new BasicNameValuePair("startid", startId));
			nvps.add(new BasicNameValuePair("num", num));
			nvps.add(new BasicNameValuePair("type", type));
			nvps.add(new BasicNameValuePair("probtype", QuestionTypeId));
			nvps.add(new BasicNameValuePair("usercode", userCode));
			nvps.add(new BasicNameValuePair("token", token));
			nvps.add(new BasicNameValuePair("modelcode", modelcode));
			// read is turned into text by concatenation; for example, read = 2 sends status "2".
			if(read!=-1)
			nvps.add(new BasicNameValuePair("status", read + ""));

			HttpPostNetData postNetData = new HttpPostNetData(GettInterFace,
					mContext, false, nvps);
			postNetData.execute(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 搜索 我的问题 问答列表
	 */
	public void searchMyQuestionList(String content, String startId,
			String userCode, String token, HttpGetInterFace GettInterFace) {
		try {
			// Searches questions by content text, sent unencoded as a form value.
			String url = "http://www.campusnet.example/problemSearchList.action";

			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("probcontent", content));
			// startid is added only when non-empty and non-null; "".equals(null) is false, so the
			// check order does not throw. The first search page therefore sends no startid.
			if (!"".equals(startId) && startId != null)
				nvps.add(new BasicNameValuePair("startid", startId));
			nvps.add(new BasicNameValuePair("usercode", userCode));
			nvps.add(new BasicNameValuePair("token", token));

			HttpPostNetData postNetData = new HttpPostNetData(GettInterFace,
					mContext, false, nvps);
			postNetData.execute(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 学习论坛搜索问题，回复列表
	 */
	public void searchStudyForumList(String modelcode, String content,
			String startId, String userCode, String token,
			HttpGetInterFace GettInterFace) {
		try {
			// Same search as searchMyQuestionList, with modelcode and the STUDYFORUM_SEARCH
			// constant as URL.
			String url = StudyApplication.STUDYFORUM_SEARCH;

			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("probcontent", content));
			if (!"".equals(startId) && startId != null)
				nvps.add(new BasicNameValuePair("startid", startId));
			nvps.add(new BasicNameValuePair("usercode", userCode));
			nvps.add(new BasicNameValuePair("token", token));
			nvps.add(new BasicNameValuePair("modelcode", modelcode));

			HttpPostNetData postNetData = new HttpPostNetData(GettInterFace,
					mContext, false, nvps);
			postNetData.execute(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 搜索发布详情
	 */
	public void searchPublishList(String orgid, String modelcode,
			String content, String startId, String userCode, String token,
			HttpGetInterFace GettInterFace) {
		try {
			// Same search with modelcode and orgid, posted to the Publish_SEARCH constant.
			String url = StudyApplication.Publish_SEARCH;

			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("probcontent", content));
			if (!"".equals(startId) && startId != null)
				nvps.add(new BasicNameValuePair("startid", startId));
			nvps.add(new BasicNameValuePair("usercode", userCode));
			nvps.add(new BasicNameValuePair("token", token));
			nvps.add(new BasicNameValuePair("modelcode", modelcode));
			nvps.add(new BasicNameValuePair("orgid", orgid));

			HttpPostNetData postNetData = new HttpPostNetData(GettInterFace,
					mContext, false, nvps);
			postNetData.execute(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 搜索消息箱
	 */
	public void searchMailList(String type, String modelcode, String content,
			String startId, String userCode, String token,
			HttpGetInterFace GettInterFace) {
		try {
			// Same search with modelcode and type, posted to the Mail_SEARCH constant.
			String url = StudyApplication.Mail_SEARCH;

			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("probcontent", content));
			if (!"".equals(startId) && startId != null)
				nvps.add(new BasicNameValuePair("startid", startId));
			nvps.add(new BasicNameValuePair("usercode", userCode));
			nvps.add(new BasicNameValuePair("token", token));
			nvps.add(new BasicNameValuePair("modelcode", modelcode));
			nvps.add(new BasicNameValuePair("type", type));

			HttpPostNetData postNetData = new HttpPostNetData(GettInterFace,
					mContext, false, nvps);
			postNetData.execute(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 搜索用户列表；fenleicode 和 areaId 为空时不传
	 */
	public void getUserList(String jid, String page, String count,
			String role, String fenleicode, String isAll, String areaId,
			String loginUsercode, String token,
			HttpGetInterFace GettInterFace) {

		try {
			String url = "http://www.campusnet.example/search_user.action";

			List<NameValuePair> nvps = new ArrayList<NameValuePair>(7);
			nvps.add(new BasicNameValuePair("jid", jid));
			nvps.add(new BasicNameValuePair("page", page));
			nvps.add(new BasicNameValuePair("count", count));
			nvps.add(new BasicNameValuePair("role", role));
			nvps.add(new BasicNameValuePair("isAll", isAll));
			nvps.add(new BasicNameValuePair("loginUsercode", loginUsercode));

			// A null value is skipped as well as an empty one. areaId is sent under the lowercase
			// key "areaid".
			if (!"".equals(fenleicode) && fenleicode != null)
				nvps.add(new BasicNameValuePair("fenleicode", fenleicode));
			if (!"".equals(areaId) && areaId != null)
				nvps.add(new BasicNameValuePair("areaid", areaId));

			nvps.add(new BasicNameValuePair("token", token));

			HttpPostNetData postNetData = new HttpPostNetData(GettInterFace,
					mContext, false, nvps);
			postNetData.execute(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 用户详情
	 */
	public void getUserInfo(String userId, String token,
			HttpGetInterFace getInterface) {
		try {
			// Posts jid and token only; the response is handled entirely by the caller's callback.
			String UrlStr = "http://www.campusnet.example/get_userinfo.action";

			List<NameValuePair> nvps = new ArrayList<NameValuePair>(5);
			nvps.add(new BasicNameValuePair("jid", userId));
			nvps.add(new BasicNameValuePair("token", token));

			HttpPostNetData httpPostNetData = new HttpPostNetData(getInterface,
					mContext, false, nvps);
			httpPostNetData.execute(UrlStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Searches appointments by appcontent. startid is optional, as in the question searches, while
	 * newstr and num are always sent.
	 */
	public void searchMyReservationList(String appcontent, String newstr,
			String num, String startid, String userCode, String token,
			HttpGetInterFace GettInterFace) {
		try {
			String url = "http://www.campusnet.example/appointList.action";

			List<NameValuePair> nvps = new ArrayList<NameValuePair>(6);
			nvps.add(new BasicNameValuePair("appcontent", appcontent));
			nvps.add(new BasicNameValuePair("newstr", newstr));
			nvps.add(new BasicNameValuePair("num", num));
			if (!"".equals(startid) && startid != null)
				nvps.add(new BasicNameValuePair("startid", startid));
			nvps.add(new BasicNameValuePair("usercode", userCode));
			nvps.add(new BasicNameValuePair("token", token));

			HttpPostNetData postNetData = new HttpPostNetData(GettInterFace,
					mContext, false, nvps);
			postNetData.execute(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 我的预约列表
	 */
	public void getMyReservationList(String newstr, String startId, String num,
			String status, String apptype, String userCode, String token,
			HttpGetInterFace GettInterFace) {
		try {
			// Uses the same appointment endpoint as searchMyReservationList but without
			// appcontent, so the server tells the two apart by which fields arrive.
			String url = "http://www.campusnet.example/appointList.action";

			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("newstr", newstr));
			nvps.add(new BasicNameValuePair("startid", startId));
			nvps.add(new BasicNameValuePair("num", num));
			// status is dropped when null or empty, and apptype when null or zero length. Both
			// therefore act as optional filters.
			if (status != null && !"".equals(status))
				nvps.add(new BasicNameValuePair("status", status));
			if (apptype != null && apptype.length() > 0)
				nvps.add(new BasicNameValuePair("apptype", apptype));
			nvps.add(new BasicNameValuePair("usercode", userCode));
			nvps.add(new BasicNameValuePair("token", token));

			HttpPostNetData postNetData = new HttpPostNetData(GettInterFace,
					mContext, false, nvps);
			postNetData.execute(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 圈子中最新评论
	 */
	public void loadCircleDiscussList(String newstr, String startid,
			String num, String circle_id, String usercode, String token,
			HttpGetInterFace GettInterFace) {
		try {
			// Paged replies for one circle, keyed by circleReply.circle_id.
			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("newstr", newstr));
			nvps.add(new BasicNameValuePair("startid", startid));
			nvps.add(new BasicNameValuePair("num", num));
			nvps.add(new BasicNameValuePair("circleReply.circle_id", circle_id));
			nvps.add(new BasicNameValuePair("usercode", usercode));
			nvps.add(new BasicNameValuePair("token", token));

			HttpPostNetData postNetData = new HttpPostNetData(GettInterFace,
					mContext, false, nvps);
			postNetData
					.execute("http://www.campusnet.example/circleReplayList.action");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 载入班级圈子列表
	 */
	public void loadCircleList(String newstr, String startid, String num,
			String type, String create_user_account, String usercode,
			String token, HttpGetInterFace GettInterFace) {
		try {
			// Paged circle list. token is added third here, an ordering that has no effect on the
			// form values.
			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("newstr", newstr));
			nvps.add(new BasicNameValuePair("startid", startid));
			nvps.add(new BasicNameValuePair("token", token));
			nvps.add(new BasicNameValuePair("num", num));
			nvps.add(new BasicNameValuePair("type", type));
			nvps.add(new BasicNameValuePair("usercode", usercode));
			// The creator filter is sent only when non-null and non-empty, so omitting it lists
			// circles without that filter.
			if (create_user_account != null && !"".equals(create_user_account))
				nvps.add(new BasicNameValuePair("circle.create_user_account",
						create_user_account));

			HttpPostNetData postNetData = new HttpPostNetData(GettInterFace,
					mContext, false, nvps);
			postNetData
					.execute("http://www.campusnet.example/circleList.action");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 我的班级List
	 */
	public void getMyClassList(String usercode, String token,
			HttpGetInterFace GettInterFace) {
		try {
			// Posts usercode and token only, to fetch the user's class list.
			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("usercode", usercode));
			nvps.add(new BasicNameValuePair("token", token));

			HttpPostNetData postNetData = new HttpPostNetData(GettInterFace,
					mContext, false, nvps);
			postNetData.execute("http://www.campusnet.example/getMyClassList.action");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 载入活动列表 请确认用户有没有登陆
	 */
	public void loadActivityList(String Limit, String mStart, String userCode,
			String token, HttpGetInterFace getInterface) {
		try {
			// Paging uses limit and start here, not num and startid, and the user goes under
			// "readjid".
			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("limit", Limit));
			nvps.add(new BasicNameValuePair("readjid", userCode));
			nvps.add(new BasicNameValuePair("token", token));
			nvps.add(new BasicNameValuePair("start", mStart));

			HttpPostNetData postNetData = new HttpPostNetData(getInterface,
					mContext, false, nvps);
			postNetData
					.execute("http://www.campusnet.example//activity/client/activity/activityList.action");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 载入活动回复
	 */
	public void loadEventReplyList(String activityId, String dicussType,
			String limit, String start, String userCode, String token,
			HttpGetInterFace getInterface) {
		try {
			// Replies for one activity, filtered by type and paged by limit and start.
			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("activity_id", activityId));
			nvps.add(new BasicNameValuePair("type", dicussType));
			nvps.add(new BasicNameValuePair("limit", limit));
			nvps.add(new BasicNameValuePair("readjid", userCode));
			nvps.add(new BasicNameValuePair("token", token));
			nvps.add(new BasicNameValuePair("start", start));

			HttpPostNetData postNetData = new HttpPostNetData(getInterface,
					mContext, false, nvps);
			postNetData
					.execute("http://www.campusnet.example/activity/client/reply/replyList.action");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 载入活动回复评论
	 */
	public void loadReplyDiscuss(String startId, String limit,
			String reply_id, String userCode, String token,
			HttpGetInterFace getInterface) {
		try {
			// Comments under one reply. Paging mixes "limit" with "startid" rather than "start".
			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("reply_id", reply_id));
			nvps.add(new BasicNameValuePair("limit", limit));
			nvps.add(new BasicNameValuePair("readjid", userCode));
			nvps.add(new BasicNameValuePair("token", token));
			nvps.add(new BasicNameValuePair("startid", startId));

			HttpPostNetData postNetData = new HttpPostNetData(getInterface,
					mContext, false, nvps);
			postNetData
					.execute("http://www.campusnet.example/activity/client/reply/commentList.action");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取活动的信息
	 */
	public void getActivityInfo(String strId, String usercode, String token,
			HttpGetInterFace httpGetInterFace) {
		try {
			// The activity id goes under the nested form key activityBaseinfo.activity_id, with
			// the reader and token beside it.
			List<NameValuePair> nvps = new ArrayList<NameValuePair>(1);
			nvps.add(new BasicNameValuePair("activityBaseinfo.activity_id",
					strId));
			nvps.add(new BasicNameValuePair("readjid", usercode));
			nvps.add(new BasicNameValuePair("token", token));

			HttpPostNetData postNetData = new HttpPostNetData(httpGetInterFace,
					mContext, false, nvps);
			postNetData
					.execute("http://www.campusnet.example/activity/client/activity/activityDetail.action");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
