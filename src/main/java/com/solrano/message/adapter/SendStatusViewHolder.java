package com.solrano.message.adapter;

import android.widget.Button;
import android.widget.TextView;

/**
 * 发送状态视图持有者类
 */
public class SendStatusViewHolder 
{
	/**
	 * 昵称
	 */
	TextView nickView = null;
	
	/**
	 * 失败的状态提示图标
	 */
	TextView failView = null;
	
	/**
	 * 正在发送的状态提示 
	 */
	TextView sendingView = null;
	
	/**
	 * 重新发送按钮
	 */
	Button resendButton = null;

}
