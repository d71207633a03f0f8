/*
 * Keeps path-to-source marks in a static in-memory map that is lost when the process ends; marking
 * a path again replaces the earlier source.
 */
package com.solrano.common.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Records the files whose download finished whole, each with the address or name it came from.
 */
public class FileMarker {
	private static final Map<String, String> marks = new ConcurrentHashMap<String, String>();

	public static void mark(String path, String source) {
		marks.put(path, source);
	}
}
