/*
 * Lazily created singleton holding one fixed pool of three threads. getInstance is synchronized so
 * that concurrent first calls build only one instance. Tasks beyond three wait in the queue until
 * a thread is free.
 */
package com.solrano.message.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for the background work of the message screens.
 */
public class ThreadPoolManager {
	private static ThreadPoolManager instance = null;
	private final ExecutorService executor = Executors.newFixedThreadPool(3);

	public static synchronized ThreadPoolManager getInstance() {
		if (instance == null) {
			instance = new ThreadPoolManager();
		}
		return instance;
	}

	public ExecutorService getExecutor() {
		return executor;
	}
}
