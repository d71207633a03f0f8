/*
 * Plain serializable holder of a topic id, its read count and its update date as text, with a
 * toString for logging.
 */
package com.solrano.phoneacespecial.databean;

import java.io.Serializable;

public class ClientBbsTopicEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	public int topicid;
	public int readtotal;
	public String updatedate;
	@Override
	public String toString() {
		return "ClientBbsTopicEntity [topicid=" + topicid + ", readtotal="
				+ readtotal + ", updatedate=" + updatedate + "]";
	}
}
