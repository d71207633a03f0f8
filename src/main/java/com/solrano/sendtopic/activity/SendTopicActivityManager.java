/*
 * Keeps one map from names to Activity objects, reached through getInstance, so screens can
 * register and unregister themselves by name. Every add and remove prints the map size to standard
 * output.
 */
package com.solrano.sendtopic.activity;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide singleton holding activities keyed by name; adding under an existing name replaces
 * the earlier entry.
 */
public class SendTopicActivityManager {
	private static SendTopicActivityManager instance = new SendTopicActivityManager();
	
	/**
	 * The map holds strong references, so an activity stays reachable until its name is removed.
	 */
	private Map<String, Activity> activities;
	private SendTopicActivityManager(){
		activities = new HashMap<String, Activity>();
	}
	
	/**
	 * The instance is created eagerly, so the null check only matters if the field is cleared; it
	 * is not synchronized.
	 */
	public static SendTopicActivityManager getInstance() {
		if (instance == null)
			instance = new SendTopicActivityManager();

		return instance;
	}
	
	public void removeActivity(String activityName) {
		// Removing a name that is not present changes nothing; the size is printed anyway.
		activities.remove(activityName);
		System.out.println("map size: " + activities.size());
	}
	
	public void addActivity(String activityName, Activity activity) {
		activities.put(activityName, activity);
		System.out.println("map size: " + activities.size() +"   add  one  activity :" + activityName);
	}
	
}
