/*
 * Callback interface with one method, called with each MessageBean to be handled.
 */
package com.solrano.message.message;

import com.solrano.message.lexunframemessageback.bean.MessageBean;

/**
 * Receives parsed messages for the member screen when no detail screen is open.
 */
public interface ParsedMessageReceiver {
	void onMessage(MessageBean message);
}
