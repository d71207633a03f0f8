/*
 * Common paging and status fields that the list response beans extend; every field is public and
 * the class is Serializable.
 */
package com.solrano.phoneacespecial.databean;

import java.io.Serializable;

public class BasePageBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public int page;
	public int pagesize;
	public int total;
	public int errortype;
	public String isok;
	public String msg;
	public int msgcount;
	public long servertime;
	public int topicrlytotal;
	@Override
	public String toString() {
		// The text leaves out isok and prints topicrlytotal under the label topicnewrly, so logged
		// names do not match field names one for one.
		return "BasePageBean [page=" + page + ", pagesize=" + pagesize
				+ ", total=" + total + ", errortype=" + errortype + ", msg="
				+ msg + ", msgcount=" + msgcount + ", servertime="
				+ servertime + ", topicnewrly="
				+ topicrlytotal + "]";
	}
}
