package com.campus.conmon;

/** One schedule or task entry of a day; date is yyyyMMdd. */
public class TaskData {
	public static final int TYPE_SCHEDULE = 0;
	public static final int TYPE_TASK = 1;

	public int type;
	public String id;
	public String name;
	public String time;
	public String date;

	public TaskData(int type, String id, String name, String time, String date) {
		this.type = type;
		this.id = id;
		this.name = name;
		this.time = time;
		this.date = date;
	}
}
