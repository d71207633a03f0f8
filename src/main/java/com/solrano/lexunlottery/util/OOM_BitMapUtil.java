package com.solrano.lexunlottery.util;

/**
 * Holder of the image loader's queue entry type.
 */
public class OOM_BitMapUtil {

	/** An image waiting to be loaded. */
	public static class QueueEntry {
	}
}
