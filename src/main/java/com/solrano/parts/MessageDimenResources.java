/*
 * Exposes the integer resource id that sets the message input limit as a public constant.
 */
package com.solrano.parts;

public final class MessageDimenResources {

	public static final int message_max_input_num = R.integer.message_max_input_num; 
	
}
