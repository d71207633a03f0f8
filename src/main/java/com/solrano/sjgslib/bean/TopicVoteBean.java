/*
 * Serializable vote option of a topic: an option number, a count and the option text, keyed by
 * topicid.
 */
package com.solrano.sjgslib.bean;

import java.io.Serializable;

public class TopicVoteBean implements  Serializable {


    private static final long serialVersionUID = 7739194266966606330L;
    public int topicid;
	public int itemno;//选项编号
	public int tnum;//人
	public String tcontent;//选项内容
	
}
