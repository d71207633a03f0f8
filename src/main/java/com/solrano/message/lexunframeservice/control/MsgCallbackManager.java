/*
 * Singleton that holds client callbacks by key. Registration and removal take the map's lock.
 * Broadcasts iterate a copied snapshot outside that lock, so a slow client cannot block
 * registration and a removal during delivery cannot break the loop. A RemoteException from any
 * client removes that client's entry, so dead clients drop out on the next event. App data is read
 * fresh from MsgAppSettingDao, built on the kept context.
 */
package com.solrano.message.lexunframeservice.control;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.solrano.message.lexunframemessageback.bean.MsgAppBean;
import com.solrano.message.lexunframemessageback.dao.MsgAppSettingDao;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The service's list of subscribed client callbacks, keyed by the client's package name, and its
 * view of the client apps stored in t_app_msg_setting. Event codes: 1 message, 2 offline, 4 relate
 * delete, 5 near, 6 group refresh, 8 room message, 9 room send error, 11 database reset, 12 reply
 * count.
 */
public class MsgCallbackManager {
	private static MsgCallbackManager instance;
	private Context context;
	/**
	 * LinkedHashMap keeps registration order, so broadcasts reach clients in that order; a
	 * repeated put for the same key keeps its first position.
	 */
	private final Map<String, IMessageCallBack> callbacks = new LinkedHashMap<String, IMessageCallBack>();

	private MsgCallbackManager(Context context) {
		this.context = context;
	}

	public static MsgCallbackManager getInstance() {
		return getInstance(null);
	}

	/**
	 * The first non-null context given is kept.
	 */
	public static synchronized MsgCallbackManager getInstance(Context context) {
		// getInstance() with no argument can create the instance with a null context; the first
		// later non-null context fills it in. Until then getAppMap and getCurrentApp hand null to
		// the DAO.
		if (instance == null) {
			instance = new MsgCallbackManager(context);
		} else if (instance.context == null) {
			instance.context = context;
		}
		return instance;
	}

	/**
	 * Subscribes the callback of the app named by account; a later one for the same app replaces
	 * it. Returns 1, or 0 when nothing was registered.
	 */
	public int registerCallback(int userId, int appId, String account, String token, String extra,
			IMessageCallBack callback) {
		// Only account is kept, as the key; userId, appId, token and extra are not stored here.
		if (callback == null || TextUtils.isEmpty(account)) {
			return 0;
		}
		synchronized (callbacks) {
			callbacks.put(account, callback);
		}
		return 1;
	}

	/**
	 * Returns 1 when a callback was registered under key, else 0.
	 */
	public int unregisterCallback(String key) {
		synchronized (callbacks) {
			return callbacks.remove(key) != null ? 1 : 0;
		}
	}

	public void broadcast(int code, String json) {
		for (Map.Entry<String, IMessageCallBack> entry : snapshot()) {
			try {
				entry.getValue().onEvent(code, json);
			} catch (RemoteException e) {
				// The failed client is removed by its key and the loop moves on, so one dead
				// client does not stop delivery to the others.
				unregisterCallback(entry.getKey());
			}
		}
	}

	public void broadcast(int code, int arg1, int arg2, String data) {
		for (Map.Entry<String, IMessageCallBack> entry : snapshot()) {
			try {
				entry.getValue().onStateEvent(arg1, arg2, data);
			} catch (RemoteException e) {
				unregisterCallback(entry.getKey());
			}
		}
	}

	/**
	 * Tells the app with this package how many new replies it has (event 12).
	 */
	public void sendCountToApp(String packageName, int count) {
		IMessageCallBack callback;
		synchronized (callbacks) {
			// Only the lookup holds the lock; the remote call runs outside it so a blocking client
			// does not hold up registration.
			callback = callbacks.get(packageName);
		}
		if (callback != null) {
			try {
				callback.onEvent(12, String.valueOf(count));
			} catch (RemoteException e) {
				unregisterCallback(packageName);
			}
		}
	}

	/** The client apps by package name. */
	public Map<String, MsgAppBean> getAppMap() {
		// A new DAO is built on every call, so the result reflects the table at that moment and
		// nothing is cached.
		return new MsgAppSettingDao(context).getAll();
	}

	/** The app marked in use, or null. */
	public MsgAppBean getCurrentApp() {
		return new MsgAppSettingDao(context).getUsingApp();
	}

	/** Drops every callback; the service calls it when it stops. */
	public void release() {
		synchronized (callbacks) {
			callbacks.clear();
		}
	}

	private List<Map.Entry<String, IMessageCallBack>> snapshot() {
		synchronized (callbacks) {
			// The entry list is copied under the lock, so callers can iterate it and unregister
			// while doing so without ConcurrentModificationException.
			return new ArrayList<Map.Entry<String, IMessageCallBack>>(callbacks.entrySet());
		}
	}
}
