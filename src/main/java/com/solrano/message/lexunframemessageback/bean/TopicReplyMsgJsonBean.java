/*
 * Reply body that adds a list of per-app reply counts to BaseJsonBean's fields; the list is null
 * until parsed.
 */
package com.solrano.message.lexunframemessageback.bean;

import java.io.Serializable;
import java.util.List;

/**
 * pushcounter.aspx 的回复。
 */
public class TopicReplyMsgJsonBean extends BaseJsonBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public List<TopicReplyMsgBean> replynoticelist;
}
