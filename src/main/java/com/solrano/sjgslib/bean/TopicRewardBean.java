/*
 * Serializable reward entry: the rewarding user's id and image, a cent value and a creation date
 * kept as text.
 */
package com.solrano.sjgslib.bean;

import java.io.Serializable;

public class TopicRewardBean implements Serializable {

	private static final long serialVersionUID = -677165503849682566L;

	public String headimg;

	public int rewarduserid;

	public int validcent;

	public String createdate;

}
