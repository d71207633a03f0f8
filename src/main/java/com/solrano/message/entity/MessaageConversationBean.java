/*
 * Pairs one SessionBean with a selection flag for a conversation list entry; init sets both, and
 * isCheck starts false.
 */
package com.solrano.message.entity;

import com.solrano.message.lexunframemessageback.bean.SessionBean;

/**
 * 会话展示实体类
 * 
 *
 */
public class MessaageConversationBean {

	
	public MessaageConversationBean() {};
	
	public SessionBean mSessionBean = null;
	public boolean isCheck = false;//默认没有被选中
	
	public void init(SessionBean _sessionBean, boolean _isCheck){
		this.mSessionBean = _sessionBean;
		this.isCheck = _isCheck;
	} 
}
