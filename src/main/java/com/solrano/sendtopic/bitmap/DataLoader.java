/*
 * Loads the object for a path; IconLoadTask calls it on a pool thread.
 */
package com.solrano.sendtopic.bitmap;

public interface DataLoader {
	public Object load( String path );
}
