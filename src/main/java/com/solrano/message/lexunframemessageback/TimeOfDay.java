/*
 * Holds an hour and a minute tied to the NotificationHelper given at construction.
 */
package com.solrano.message.lexunframemessageback;

public class TimeOfDay{
	int minute;
	int hour;
	final NotificationHelper owner;
	public TimeOfDay(NotificationHelper _owner){
		owner=_owner;
	}
}
