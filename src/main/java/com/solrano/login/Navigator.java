/*
 * One-step action that UserInfoLoadCallback runs after user info arrives.
 */
package com.solrano.login;

public interface Navigator {
	public void open();
}
