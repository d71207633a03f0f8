package com.solrano.message.lexunframemessageback;

public class ViewHolder{
	int total;
	int index;
	final NotificationHelper owner;
	public ViewHolder(NotificationHelper _owner){
		owner=_owner;
	}
}
