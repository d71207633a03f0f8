/*
 * Background job that downloads and stores one user's avatar through the DAO; any failure is
 * silently dropped.
 */
package com.solrano.loginlib.db;

class AvatarUpdateTask implements Runnable {
	final LoginRecordDao owner;
	private final int userId;
	private final String url;

	AvatarUpdateTask(LoginRecordDao owner, int userId, String url) {
		this.owner = owner;
		this.userId = userId;
		this.url = url;
	}

	@Override
	public void run() {
		try {
			owner.cacheAvatar(userId, url);
		} catch (Exception e) {

		}
	}
}
