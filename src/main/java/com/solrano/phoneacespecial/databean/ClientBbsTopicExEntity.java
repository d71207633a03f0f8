/*
 * Serializable holder that pairs a topic id with a float score, a download count and an int file
 * size, all printed by toString.
 */
package com.solrano.phoneacespecial.databean;

import java.io.Serializable;

public class ClientBbsTopicExEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	public int topicid;
    public float score;
    public int downloads;
    public int filesize;
	@Override
	public String toString() {
		return "ClientBbsTopicExEntity [topicid=" + topicid + ", score="
				+ score + ", downloads=" + downloads + ", filesize=" + filesize
				+ "]";
	}
}
