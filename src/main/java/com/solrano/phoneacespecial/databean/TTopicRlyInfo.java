/*
 * Serializable record of one entry in a topic's reply list, held by JsonTopicListEntity.list and
 * WidgetsEntity.topiclist; every field is public, with no accessors or checks.
 */
package com.solrano.phoneacespecial.databean;

import java.io.Serializable;

public class TTopicRlyInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * rid, gamevalue, qutorid and stone are long while the other numeric fields are int, so only
	 * these four hold values beyond the int range.
	 */
	public long rid;
	public int bid;
	public int id;
	public int floorid;
	public int userid;
	public String nick;
	public String content;
	public int isgood;
	public int gameflag;
	public long gamevalue;
	public int typeflag;
	public String filepah;
	public String fileext;
	public int filesize;
	public String ip;
	public String credate;
	public long qutorid;
	public String qutocontent;
	public String headimg;
	public int viprank;
	public int circleid;
	public int mflag;
	public int aflag;
	public int bflag;
	public int v6flag;
	public long stone;
	public String circlesign;
	public String astr;
	public String bstr;
	public String userurl;
	@Override
	public String toString() {
		// Prints every field in declaration order, with content and quoted content in full, so one
		// log line can be long.
		return "TTopicRlyInfo [rid=" + rid + ", bid=" + bid + ", id=" + id
				+ ", floorid=" + floorid + ", userid=" + userid + ", nick="
				+ nick + ", content=" + content + ", isgood=" + isgood
				+ ", gameflag=" + gameflag + ", gamevalue=" + gamevalue
				+ ", typeflag=" + typeflag + ", filepah=" + filepah
				+ ", fileext=" + fileext + ", filesize=" + filesize + ", ip="
				+ ip + ", credate=" + credate + ", qutorid=" + qutorid
				+ ", qutocontent=" + qutocontent + ", headimg=" + headimg
				+ ", viprank=" + viprank + ", circleid=" + circleid
				+ ", mflag=" + mflag + ", aflag=" + aflag + ", bflag=" + bflag
				+ ", v6flag=" + v6flag + ", stone=" + stone + ", circlesign="
				+ circlesign + ", astr=" + astr + ", bstr=" + bstr
				+ ", userurl=" + userurl + "]";
	}

	
}
