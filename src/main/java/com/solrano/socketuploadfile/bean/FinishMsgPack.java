/*
 * Carries the sourceid of a finished upload, with cmd fixed to finishmessage.
 */
package com.solrano.socketuploadfile.bean;

public class FinishMsgPack {
	public String cmd = "finishmessage";
	public FinishMsgPack(String sourceid) {
		super();
		this.sourceid = sourceid;
	}
	public FinishMsgPack() {
		super();
	}
	public String sourceid;
}
