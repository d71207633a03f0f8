/*
 * Holds the five views of one topic row, filled by the topic adapter's getView, together with the
 * adapter that created it.
 */
package com.solrano.message.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/** 描述:话题推送视图持有者类 */
public class TopicPushViewHolder
{
	final TopicPushAdapter adapter;

	/** 头像 */
	public ImageView headView;

	/** 话题标题 */
	public TextView titleView;

	/** 话题描述 */
	public TextView tagView;

	/** 内容 */
	public TextView contentView;

	/** 时间 */
	public TextView timeView;

	public TopicPushViewHolder(TopicPushAdapter adapter)
	{
		this.adapter = adapter;

	}
}
