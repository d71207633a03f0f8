/*
 * Serializes objects to JSON with Gson and stores them under a key in a private preferences file.
 * Reading parses the JSON back into the requested type.
 */
package com.solrano.message.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Keeps small objects under a key, as JSON in the app's preferences.
 */
public class ObjectStore {
	private final SharedPreferences prefs;

	public ObjectStore(Context context) {
		prefs = context.getSharedPreferences("solrano_pmsg_objects", Context.MODE_PRIVATE);
	}

	public void writeObject(Object object, String key) {
		// commit() writes synchronously, so the value is saved when this returns, at the cost of
		// blocking the calling thread.
		prefs.edit().putString(key, new Gson().toJson(object)).commit();
	}

	/** The object stored under key, or null when there is none or it can't be read. */
	public <T> T readObject(Class<T> type, String key) {
		String json = prefs.getString(key, null);
		if (json == null) {
			return null;
		}
		try {
			// JSON that doesn't fit the requested type gives null instead of throwing.
			return new Gson().fromJson(json, type);
		} catch (Exception e) {
			return null;
		}
	}
}
