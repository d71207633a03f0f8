/*
 * Has no behaviour of its own; callers set QueueEntry's public key and path fields directly.
 */
package com.solrano.sendtopic.load;

/**
 * Holder of the queue entry type that BitmapCache declares its pending queue with.
 */
public class OOM_BitMapUtil {
	/** A picture waiting to be decoded: its cache key and file. */
	public static class QueueEntry {
		public String key;
		public String path;
	}
}
