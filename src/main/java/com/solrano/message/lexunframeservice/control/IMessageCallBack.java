package com.solrano.message.lexunframeservice.control;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback a client app subscribes with; the service's MsgCallbackManager calls it for every
 * event it broadcasts.
 */
public interface IMessageCallBack extends IInterface {
	/** An event: code (1 message, 2 offline, 4 relate, 5 near, 8 room message, 9 room send error,
	 * 11 database reset, 12 reply count) and its JSON or text. */
	void onEvent(int code, String data) throws RemoteException;

	/** A state event with two numbers and a text (code 6, group refresh). */
	void onStateEvent(int arg1, int arg2, String data) throws RemoteException;
}
