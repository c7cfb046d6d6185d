/*
 * Checks the broadcast-side calls against the local server. It covers schedule and task fetches
 * sharing one list and their cache by query date. It also covers task control requests and their
 * refusal, device info and control, the output list and the model setting.
 */
package com.campus.conmon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.campus.ServerTest;
import com.campus.conmon.GetNetData.GETDATA_STATE;

import java.util.ArrayList;

import org.junit.Test;

public class BroadcastTest extends ServerTest {
	private static String entries(String a, String b) {
		// The second entry has only an id, so optString gives "" for its name, time and date.
		return "{\"result\":0,\"data\":[{\"id\":\"" + a + "\",\"name\":\"n" + a
				+ "\",\"date\":\"20261216\"},{\"id\":\"" + b + "\"}]}";
	}

	private static String ids(ArrayList<TaskData> list) {
		String s = "";
		for (TaskData data : list) {
			s += data.id + ",";
		}
		return s;
	}

	@Test
	public void scheduleAndTasksAreFetchedAndCachedByDate() {
		ArrayList<TaskData> list = new ArrayList<TaskData>();
		answer = entries("s1", "s2");
		Got got = run(g -> gi.getSchedule(list, "2026-12-16", 3, g));
		assertEquals("3", got.msg);
		answer = entries("t1", "t2");
		run(g -> gi.getTaskList(list, "2026-12-16", "2026-12-17", -1, g));
		// iPos -1 is expected to send infotype 0, and iPos 2 infotype 1.
		assertTrue(last().contains("\"infotype\":0"));
		// The task fetch appends after the schedule entries. The next fetch replaces only t1 and
		// t2, because onResult removes just its own type.
		assertEquals("s1,s2,t1,t2,", ids(list));
		answer = entries("t3", "t4");
		run(g -> gi.getTaskList(list, "2026-12-16", "2026-12-17", 2, g));
		assertTrue(last().contains("\"infotype\":1"));
		assertEquals("s1,s2,t3,t4,", ids(list));

		// With the server down, the cache alone must rebuild both types for the query date.
		server.stop(0);
		ArrayList<TaskData> cached = new ArrayList<TaskData>();
		got = new Got();
		// got is checked without awaiting, so this call is expected to report before it returns.
		gi.getTaskDataFromDb(cached, "2026-12-16", 5, got);
		assertEquals(GETDATA_STATE.OK, got.state);
		assertEquals("5", got.msg);
		assertEquals("s1,s2,t3,t4,", ids(cached));
		assertEquals("ns1", cached.get(0).name);
		// The stored date is the entry's own field, without dashes, unlike the query date key.
		assertEquals("20261216", cached.get(0).date);
		ArrayList<TaskData> other = new ArrayList<TaskData>();
		gi.getTaskDataFromDb(other, "2026-12-15", 0, new Got());
		// Another query date has no cached rows, so the list stays empty.
		assertTrue(other.isEmpty());
	}

	@Test
	public void taskControlSendsTheDateOnlyToCancelOrRestore() {
		answer = "{\"result\":2,\"msg\":\"task running\"}";
		Got got = run(g -> gi.controlTask("C", "cancel", "t1", "20261216", g));
		// The yyyyMMdd argument is expected to go out with dashes.
		assertTrue(last().contains("\"taskid\":\"t1\",\"operator\":\"C\",\"taskdate\":\"2026-12-16\""));
		assertEquals(GETDATA_STATE.FAIL, got.state);
		assertEquals("task running", got.errMsg);
		answer = "{\"result\":0}";
		got = run(g -> gi.controlBatchTask("R", "restore", "t1,t2", "20261216", g));
		assertTrue(last().contains("\"command\":\"taskBatchControl\""));
		assertTrue(last().contains("\"date\":\"2026-12-16\""));
		assertEquals(GETDATA_STATE.OK, got.state);
		run(g -> gi.controlTask("D", "delete", "t1", null, g));
		// With a null date, no taskdate is sent: operator is the object's last field.
		assertTrue(last().contains("\"operator\":\"D\"}"));
	}

	@Test
	public void devicesReportTheirState() {
		answer = "{\"result\":0,\"data\":{\"state\":\"on\"}}";
		// ServiceParser's default onData passes the data object to msg as text.
		assertEquals("{\"state\":\"on\"}", run(g -> gi.getDevicesInfo(g)).msg);
		assertTrue(last().contains("\"command\":\"equipmentInfo\""));
		Got got = run(g -> gi.controlDevcies("in1", "off", "o2", g));
		assertTrue(last().contains("\"sid\":\"in1\""));
		assertTrue(last().contains("\"cmd\":\"off\",\"outputid\":\"o2\""));
		assertEquals(GETDATA_STATE.OK, got.state);
	}

	@Test
	public void outputsFillTheList() {
		ArrayList<HanHuaData> outputs = new ArrayList<HanHuaData>();
		answer = "{\"result\":0,\"data\":[{\"outputid\":\"o1\",\"name\":\"Hall\"},{\"outputid\":\"o2\"}]}";
		run(g -> gi.equipmentOutPutQuery(outputs, g));
		assertEquals(2, outputs.size());
		assertEquals("Hall", outputs.get(0).name);
		assertEquals("o2", outputs.get(1).outputid);
	}

	@Test
	public void weatherModel() {
		Got got = run(g -> gi.setMoudle("20261216", "rain", g));
		assertTrue(last().contains("\"date\":\"20261216\",\"modelid\":\"rain\""));
		assertEquals(GETDATA_STATE.OK, got.state);
	}
}
