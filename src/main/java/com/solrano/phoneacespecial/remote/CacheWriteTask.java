/*
 * Stamps a widget page bean with the current time, then writes it to the owner's file cache under
 * the page number while holding the cache's lock.
 */
package com.solrano.phoneacespecial.remote;

import com.solrano.phoneacespecial.databean.WidgetListPageBean;

class CacheWriteTask implements Runnable {
	
	final RemoteSpecialApi owner;
	private WidgetListPageBean bean;
	private int page;

	public CacheWriteTask(RemoteSpecialApi owner,WidgetListPageBean bean, int page) {
		super();
		this.owner = owner;
		this.bean = bean;
		this.page = page;
	}

	@Override
	public void run() {
		synchronized (owner.cache) {
			bean.time = System.currentTimeMillis();
			owner.cache.writeObject(bean, "" + page);
		}

	}

}
