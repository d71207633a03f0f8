/*
 * Pairs one MessageUser with a selection flag for a user list entry; init overwrites both, and
 * isCheck starts false.
 */
package com.solrano.message.entity;

import com.solrano.message.lexunframemessageback.bean.MessageUser;

/**
 * 用户展现实体类
 *
 */
public class MessageUserBean {
  public MessageUserBean(){};
	public MessageUser mMessageUser = null;
	public boolean isCheck = false;//默认没有被选中
	
	public void init(MessageUser _messageUser, boolean _isCheck){
		this.mMessageUser = _messageUser;
		this.isCheck = _isCheck;
	} 
}
