package com.solrano.message.lexunframemessageback;

public class TimeOfDay{
	int total;
	int index;
	final NotificationHelper owner;
	public TimeOfDay(NotificationHelper _owner){
		owner=_owner;
	}
}
