/*
 * Serializable record of one attachment entry tied to a topic by topicid. It carries the file size
 * both as an int and as ready-made text, plus paths, counters and flag fields.
 */
package com.solrano.sjgslib.bean;

import java.io.Serializable;

public class TopicExBean implements Serializable {

	private static final long serialVersionUID = -3599237094045672364L;
	public int exid;
	public int rid;
	public int topicid;
	public int filesize;
	public String descrip;
	public String exfiletype;
	public int downloads;
	public String prevpath;
	public String actpath;
	public String title;
	public String strfilesize;
	public int ishide;
	public int isdel;
	public int fromtype;
	public float actscore;
	public int giveScore;
	public int votecount;
	public int adtid;
	
}
