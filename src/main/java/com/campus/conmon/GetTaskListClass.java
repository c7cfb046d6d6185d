/*
 * Reuses GetScheduleClass with TaskData.TYPE_TASK. Tasks get their own cache rows and replace only
 * the task entries in a shared list.
 */
package com.campus.conmon;

import android.content.Context;

import com.campus.conmon.GetInterFace.HttpInterface;

import java.util.ArrayList;

/** GetScheduleClass for the day's tasks. */
public class GetTaskListClass extends GetScheduleClass {
	public GetTaskListClass(Context context, HttpInterface getInterface,
			ArrayList<TaskData> listData, int iPos, String date) {
		super(context, getInterface, listData, iPos, date, TaskData.TYPE_TASK);
	}

	public void getTaskListFromDb() {
		loadFromDb();
	}
}
