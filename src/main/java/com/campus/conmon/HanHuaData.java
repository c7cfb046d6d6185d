package com.campus.conmon;

/** One output (speaker) of a broadcast device. */
public class HanHuaData {
	public String outputid;
	public String name;

	public HanHuaData(String outputid, String name) {
		this.outputid = outputid;
		this.name = name;
	}
}
