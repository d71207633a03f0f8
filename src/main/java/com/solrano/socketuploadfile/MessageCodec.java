/*
 * Converts the socket protocol beans to and from JSON text with Gson, building a new Gson instance
 * on every call. The three parse methods catch any exception and return null, so callers must
 * null-check the result. The three serialising methods have no catch, so an exception there
 * reaches the caller.
 */
package com.solrano.socketuploadfile;

import com.google.gson.Gson;
import com.solrano.socketuploadfile.bean.AllMsgPack;
import com.solrano.socketuploadfile.bean.CMessage;
import com.solrano.socketuploadfile.bean.CPart;
import com.solrano.socketuploadfile.bean.CPartHead;
import com.solrano.socketuploadfile.bean.SocketMessage;

/**
 * 消息包解包
 */
public class MessageCodec {
	public static CMessage parseCMessage(String gsonString) {
		try {
			// Malformed input yields null here rather than an exception.
			return new Gson().fromJson(gsonString, CMessage.class);
		} catch (Exception e) {
			return null;
		}
	}

	public static String packToJson(AllMsgPack packAll) {
		return new Gson().toJson(packAll);
	}

	public static String headToJson(CPartHead mHead) {
		return new Gson().toJson(mHead);
	}

	public static String messageToJson(SocketMessage msg) {
		return new Gson().toJson(msg);
	}

	public static SocketMessage parseSocketMessage(String gsonString) {
		try {
			return new Gson().fromJson(gsonString, SocketMessage.class);
		} catch (Exception e) {
			return null;
		}
	}

	public static CPart parseCPart(String gsonString) {
		try {
			return new Gson().fromJson(gsonString, CPart.class);
		} catch (Exception e) {
			return null;
		}
	}
}
