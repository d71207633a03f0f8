/*
 * Carries the list of push rules beside the common result fields.
 */
package com.solrano.message.lexunframemessageback.bean;

import java.io.Serializable;
import java.util.List;

/**
 * pushsettinglist.aspx 的回复。
 */
public class PushSettingJsonBean extends BaseJsonBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public List<PushSettingBean> list;
}
