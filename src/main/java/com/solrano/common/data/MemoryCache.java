/*
 * Holds one static HashMap from string keys to arbitrary objects.
 */
package com.solrano.common.data;

import java.util.HashMap;

public class MemoryCache {
	private static HashMap<String, Object> cache = new HashMap<String, Object>();

}
