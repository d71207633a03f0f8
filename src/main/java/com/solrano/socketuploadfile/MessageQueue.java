/*
 * Holds socket messages keyed by pkid in insertion order, with every read and write guarded by one
 * private lock so several threads can share it. poll takes the oldest entry and pollStale takes
 * the first entry whose last send is older than a given age. Each of the two removes what it
 * returns. push never replaces an existing pkid.
 */
package com.solrano.socketuploadfile;

import com.solrano.socketuploadfile.bean.SocketMessage;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class MessageQueue {
	private Object lock = new Object();
	final LinkedHashMap<String, SocketMessage> pending = new LinkedHashMap<String, SocketMessage>();

	public SocketMessage poll() {
		synchronized (lock) {
			Iterator<Map.Entry<String, SocketMessage>> it = pending.entrySet()
					.iterator();
			while (it.hasNext()) {
				Map.Entry<String, SocketMessage> entry = it.next();
				SocketMessage msg = entry.getValue();
				String pkid = entry.getKey();
				// The method returns right after removing, so the iterator is never advanced once
				// the map has changed.
				pending.remove(pkid);
				return msg;
			}
			return null;
		}
	}
    public SocketMessage pollStale(int seconds) {
    	synchronized (lock) {
			for (Map.Entry<String, SocketMessage> entry : pending.entrySet()) {
				SocketMessage msg = entry.getValue();
				String pkid = entry.getKey();
				// For example, with seconds = 10, a message last sent 12000 ms ago qualifies
				// because 12000 > 10000.
				if ((System.currentTimeMillis() - msg.lastsendtime) > seconds * 1000) {
					pending.remove(pkid);
					return msg;
				}
			}
			return null;
		}
	}
	/**
	 * @param msg
	 *            该消息的sendtime应该已经被记录
	 */
	public void push(SocketMessage msg) {
		synchronized (lock) {
			// A second push with the same pkid is ignored, so the first message and its queue
			// position are kept.
			if (!pending.containsKey(msg.pkid)) {
				pending.put(msg.pkid, msg);
			}
		}
	}

	public void remove(String key) {
		synchronized (lock) {
			pending.remove(key);
		}
	}

	public void clear() {
		synchronized (lock) {
			pending.clear();
		}
	}
}
