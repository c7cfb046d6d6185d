/*
 * Checks the account calls end to end against the local server. It covers login storing each
 * user's fields and their reuse as sid and encodeStr in later requests. It also checks that a
 * refused, unparsable or unanswered login leaves USER_NAME empty. The remaining tests cover the
 * hashes changePwd sends, the phone report's GET, and the registration and location requests.
 */
package com.campus.conmon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.provider.Settings;

import com.campus.ServerTest;
import com.campus.conmon.GetNetData.GETDATA_STATE;
import com.mx.torvazo.utils.MD5Util;

import java.util.ArrayList;

import org.junit.Test;

public class AccountTest extends ServerTest {
	private Got login(String user) {
		// Each field carries the user name, for example DEVICECODE "Du1", so a value left over
		// from the previous user would fail the later checks.
		answer = "{\"result\":0,\"data\":{\"USER_NAME\":\"" + user
				+ "\",\"TRUENAME\":\"T" + user + "\",\"DEVICECODE\":\"D" + user
				+ "\",\"EncodeStr\":\"E" + user + "\",\"MENULIST\":\"M" + user + "\"}}";
		return run(got -> gi.Login(user, "abc", got));
	}

	@Test
	public void loginStoresEachUsersFieldsForLaterCalls() {
		for (String user : new String[] { "u1", "u2" }) {
			assertEquals(GETDATA_STATE.OK, login(user).state);
			// The test expects the password "abc" to be sent as "ABC".
			assertTrue(last(), last().contains("\"username\":\"" + user
					+ "\",\"password\":\"ABC\""));
			assertEquals(user, gi.getUserName());
			assertEquals("M" + user, gi.getMenulist());
			run(got -> gi.getSchedule(new ArrayList<TaskData>(), "20261216", 0, got));
			assertTrue(last().contains("\"sid\":\"D" + user + "\""));
			assertTrue(last().contains("\"encodeStr\":\"E" + user + "\""));
		}
	}

	@Test
	public void refusedOrUnansweredLoginStoresNothing() {
		answer = "{\"result\":1,\"msg\":\"wrong password\"}";
		Got got = run(g -> gi.Login("u1", "x", g));
		assertEquals(GETDATA_STATE.FAIL, got.state);
		assertEquals("wrong password", got.errMsg);
		answer = "not json";
		assertEquals(GETDATA_STATE.FAIL, run(g -> gi.Login("u1", "x", g)).state);
		// With the server stopped, the connection fails, which gives NET_ERROR rather than FAIL.
		server.stop(0);
		assertEquals(GETDATA_STATE.NET_ERROR, run(g -> gi.Login("u1", "x", g)).state);
		// Still empty after three failed logins: GetLoginClass stores only from onData, which runs
		// only when result is 0.
		assertEquals("", gi.getUserName());
	}

	@Test
	public void changePwdSendsTheMd5s() {
		answer = "{\"result\":1,\"msg\":\"old password wrong\"}";
		Got got = run(g -> gi.changePwd("u1", "old", "new", g));
		assertTrue(last().contains("\"password\":\"" + MD5Util.MD5("old")
				+ "\",\"newpassword\":\"" + MD5Util.MD5("new").toUpperCase()));
		assertEquals("old password wrong", got.errMsg);
		answer = "{\"result\":0}";
		assertEquals(GETDATA_STATE.OK, run(g -> gi.changePwd("u1", "o", "n", g)).state);
	}

	@Test
	public void reportSendsTheDevicesValues() {
		Settings.Secure.putString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID, "dev42");
		gi.reportSeverDevicesInfo(new PhoneInfo(context, " u1 "));
		await(() -> requests.size() == 1);
		// The pattern expects phone.system twice, the usercode without its spaces and a
		// 36-character uuid.
		assertTrue(last(), last().matches("GET \\S*regphone.action\\?phone.system="
				+ "android&phone.usercode=u1&phone.systemversion="
				+ Build.VERSION.RELEASE + "&phone.system=android&phone.softvesion=1.0"
				+ "&phone.network=\\w+&phone.uuid=[-0-9a-f]{36}"
				+ "&phone.machinecode=dev42&phone.resolution=\\d+x\\d+ "));
	}

	@Test
	public void registration() {
		check(g -> gi.registerAccord("area", "138", "nick", "pw", g),
				"POST http://www.campusnet.example/registDjUser.action",
				"\"password\":\"" + MD5Util.MD5("pw"));
		check(g -> gi.getLocation("7", g), "GET http://www.campusnet.example/amis/getAreaJson.action?fid=7 ");
		// With an empty fid, the expected URL ends at the action name, with no query.
		check(g -> gi.getLocation("", g), "getAreaJson.action ");
	}
}
