/*
 * Process-wide singleton, built on the application context, that ties one app to
 * CSolranoCommService. requestSync starts the service with the app's identity extras and binds it.
 * When the connection comes up, the binder is stored as remote, ClientCallback is subscribed and
 * the login is pushed. After that, each public call copies remote into a local variable and
 * forwards to it. The shared state is remote, bound and subscribed. Listeners sit in a
 * CopyOnWriteArrayList, so ClientCallback can iterate over them while screens add or remove
 * themselves.
 */
package com.solrano.message.lexunframeservice.control;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.solrano.common.config.AppConfig;
import com.solrano.common.util.JsonUtils;
import com.solrano.message.frame.service.CSolranoCommService;
import com.solrano.message.lexunframemessageback.bean.ChatroomMsgBeanAttach;
import com.solrano.message.lexunframemessageback.bean.GroupSendBean;
import com.solrano.message.lexunframemessageback.bean.GroupSendListBean;
import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.message.lexunframemessageback.bean.MessageUser;
import com.solrano.message.lexunframemessageback.dao.LoginUserDao;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The client front of the message service: starts and binds CSolranoCommService for this app,
 * passes each call to its binder (MsgConnectInterface) and hands the service's events to the
 * screens' MessageEventListeners. Calls made before the service is bound do nothing and return
 * empty results.
 */
public class MsgServiceControl {
	private static MsgServiceControl instance;
	private final Context context;
	private MsgConnectInterface remote;
	private boolean bound;
	private boolean subscribed;
	/**
	 * Iteration over a CopyOnWriteArrayList works on a snapshot, so a listener that removes itself
	 * during dispatch does not disturb the loop.
	 */
	private final List<MessageEventListener> listeners = new CopyOnWriteArrayList<MessageEventListener>();
	/**
	 * One binder object serves for the singleton's whole life, so every subscription, including
	 * those after a reconnect, hands the service the same callback.
	 */
	private final ClientCallback callback = new ClientCallback();
	private final ServiceConnection connection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			remote = MsgConnectStub.asInterface(service);
			// A new binder means the service side does not yet know this callback, so subscribed
			// is reset before subscribe sends it. pushLogin then sends the user only if one is
			// signed in.
			subscribed = false;
			subscribe();
			pushLogin();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			// bound stays true here: the binding remains, and the system calls onServiceConnected
			// again when the service comes back, which resubscribes.
			remote = null;
			subscribed = false;
		}
	};

	private MsgServiceControl(Context context) {
		// Falls back to the given context when getApplicationContext returns null.
		Context app = context.getApplicationContext();
		this.context = app != null ? app : context;
	}

	public static synchronized MsgServiceControl getInstance(Context context) {
		// Only the first caller's context is used; contexts passed later are ignored.
		if (instance == null) {
			instance = new MsgServiceControl(context);
		}
		return instance;
	}

	/** The logged-in user the service keeps (an empty MessageUser when there is none). */
	public MessageUser getUser() {
		// Reads through a new DAO on each call, so the answer is never cached here.
		return new LoginUserDao(context).getLoginUser();
	}

	public void saveUser(MessageUser user) {
		new LoginUserDao(context).saveUser(user);
	}

	/**
	 * Starts the service with this app's package, sid and signed-in user, then binds it.
	 */
	public void requestSync() {
		Intent intent = new Intent(context, CSolranoCommService.class);
		intent.putExtra(IntentKeys.packageNameKey, context.getPackageName());
		intent.putExtra(IntentKeys.appIdKey, getSid());
		intent.putExtra(IntentKeys.userIdKey, AppConfig.userId);
		intent.putExtra(IntentKeys.lxtKey, AppConfig.appType);
		intent.putExtra(IntentKeys.nickKey, AppConfig.nick);
		intent.putExtra(IntentKeys.userFaceKey, AppConfig.userFace);
		// loadLabel returns a CharSequence; String.valueOf turns it into plain text so it can
		// travel as a String extra.
		intent.putExtra(IntentKeys.appNameKey, String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager())));
		// Starting the service, not only binding it, keeps it running after every client unbinds.
		context.startService(intent);
		bind();
	}

	/** Binds the service and subscribes this app's callback. */
	public void registerClient() {
		bind();
		// subscribe does nothing until the connection is up; in that case onServiceConnected
		// subscribes instead.
		subscribe();
	}

	/** Starts and binds the service when it is not bound, else tells it the signed-in user. */
	public void checkAndRefresh() {
		// remote is null both before the first bind and after a disconnect, and both cases take
		// the start path.
		if (remote == null) {
			requestSync();
		} else {
			pushLogin();
		}
	}

	public void setEventListener(MessageEventListener listener) {
		// A null or already present listener is not added, but the bind and subscribe below still
		// run.
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
		// Calling this repeatedly is harmless, because bind checks bound and subscribe checks
		// subscribed.
		registerClient();
	}

	public void removeEventListener(MessageEventListener listener) {
		listeners.remove(listener);
	}

	/** Unsubscribes and unbinds; a started service keeps running. */
	public void showKeyboardIfNeeded() {
		MsgConnectInterface r = remote;
		// The service is told through setAccount with the package name only when this app is
		// subscribed; a RemoteException is logged and teardown goes on.
		if (r != null && subscribed) {
			try {
				r.setAccount(context.getPackageName());
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		// The flags are cleared and remote is set to null so later calls do nothing until the next
		// bind. unbindService runs only when bindService succeeded, since unbinding a connection
		// that was never bound throws IllegalArgumentException.
		subscribed = false;
		if (bound) {
			bound = false;
			context.unbindService(connection);
		}
		remote = null;
	}

	public void setNotifyEnabled(boolean enabled) {
		MsgConnectInterface r = remote;
		if (r != null) {
			try {
				r.setEnabled(enabled);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	/** Sends a chat message; returns its local rid, 0 when nothing was sent. */
	public Long sendMessageId(int userId, int receiverId, String receiveName, String text, String userFace,
			String lxt, String receiveFace, int isGroup) {
		// Copying remote into a local keeps one reference for both the check and the call, so a
		// disconnect that sets the field to null in between cannot cause a NullPointerException.
		MsgConnectInterface r = remote;
		if (r != null) {
			try {
				return r.openChannel(userId, receiverId, receiveName, text, userFace, lxt, receiveFace, isGroup);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		// 0 covers both "not bound" and "RemoteException", so callers cannot tell the two apart.
		return 0L;
	}

	/** Sends one text to a group-send list; returns the list id (negative), 0 when nothing was sent. */
	public int sendGroupMessage(int userId, List<GroupSendBean> members, String text, String userFace,
			String lxt, String objFace) {
		MsgConnectInterface r = remote;
		if (r != null) {
			try {
				// The member list is sent as the JSON of a GroupSendListBean built by toListJson.
				return r.sendCommand(userId, toListJson(members), text, userFace, lxt, objFace);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return 0;
	}

	/** Stores a file message and starts its upload; it is sent when the upload is done. */
	public MessageBean sendFileMessage(String content, int receiverId, String receiveName, int userId,
			String receiveFace, int fileSize, String path, int width, int height, long duration, int msgType,
			int isGroup) {
		MsgConnectInterface r = remote;
		if (r != null) {
			try {
				// The service returns JSON that is parsed here; the result is null when no binder
				// is bound or the call fails.
				return JsonUtils.fromJson(r.fetchHistory(content, receiverId, receiveName, userId, receiveFace,
						fileSize, path, width, height, duration, msgType, isGroup), MessageBean.class);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/** The group-send form of sendFileMessage. */
	public MessageBean sendGroupFileMessage(int userId, List<GroupSendBean> members, String content,
			String userFace, String lxt, String receiveFace, int fileSize, String path, int width, int height,
			long duration, int msgType) {
		MsgConnectInterface r = remote;
		if (r != null) {
			try {
				return JsonUtils.fromJson(r.fetchMessages(userId, toListJson(members), content, userFace, lxt,
						receiveFace, fileSize, path, width, height, duration, msgType), MessageBean.class);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/** Sends the read receipt for the messages objUserId sent to userId. */
	public void setUnreadState(int userId, int objUserId) {
		MsgConnectInterface r = remote;
		if (r != null) {
			try {
				r.setLimit(userId, objUserId);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	/** Sends a stored message whose file is uploaded; false when it was never stored. */
	public boolean checkMessage(MessageBean bean, String lxt) {
		MsgConnectInterface r = remote;
		if (r != null && bean != null) {
			try {
				// The bean crosses the binder as JSON.
				return r.checkPermission(JsonUtils.toJson(bean), lxt);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	/** Resends a stored message to its own receiver. */
	public void sendMessageWithTag(MessageBean bean, String lxt) {
		if (bean != null) {
			// The receiver defaults to the bean's own receiverid.
			sendMessageWithTag(bean, lxt, bean.receiverid);
		}
	}

	/** Resends a stored message; a group-send message goes to userId. */
	public void sendMessageWithTag(MessageBean bean, String lxt, int userId) {
		MsgConnectInterface r = remote;
		if (r != null && bean != null) {
			try {
				r.bindSession(JsonUtils.toJson(bean), lxt, userId);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	/** Sends a text message to a chat room. */
	public void updateMessageState(int userId, int roomId, String content) {
		MsgConnectInterface r = remote;
		if (r != null) {
			try {
				r.updateEntry(userId, roomId, content);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	/** Stores a chat-room file message and starts its upload. */
	public ChatroomMsgBeanAttach fetchChatroomAttach(int userId, int roomId, String content, int fileSize,
			String path, int width, int height, int msgType, int duration) {
		MsgConnectInterface r = remote;
		if (r != null) {
			try {
				return JsonUtils.fromJson(r.queryRecord(userId, roomId, content, fileSize, path, width, height,
						msgType, duration), ChatroomMsgBeanAttach.class);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/** Cancels this app's notification of the given type (1 messages, 2 topic pushes). */
	public void setSidState(int type) {
		MsgConnectInterface r = remote;
		if (r != null) {
			try {
				// The sid is read from the manifest on every call.
				r.resize(type, getSid());
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	/** Clears this app's count of the given type (12: reply messages). */
	public void clearSession(int type) {
		MsgConnectInterface r = remote;
		if (r != null) {
			try {
				// This call names the app by package name, while setSidState names it by sid.
				r.removeItem(type, context.getPackageName());
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	/** Has the service close a message database (1 lexunmessage, 2 lexunsocket, 3 friends). */
	public void removeSessionAndSync(int database) {
		MsgConnectInterface r = remote;
		if (r != null) {
			try {
				r.setMode(database);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	/** Logs this app out of the service. */
	public void clearPackageData() {
		MsgConnectInterface r = remote;
		if (r != null) {
			try {
				r.unbind(context.getPackageName());
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	/** Cancels this app's message notification. */
	public void clearPackage() {
		setSidState(1);
	}

	/** Stops the upload progress events. */
	public void stopRemote() {
		MsgConnectInterface r = remote;
		if (r != null) {
			try {
				r.disconnect();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	/** Stops the download progress events. */
	public void resetService() {
		MsgConnectInterface r = remote;
		if (r != null) {
			try {
				r.reset();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	private void bind() {
		// bound holds bindService's result. When it is false the service could not be bound, and
		// the next bind call tries again.
		if (!bound) {
			bound = context.bindService(new Intent(context, CSolranoCommService.class), connection,
					Context.BIND_AUTO_CREATE);
		}
	}

	private void subscribe() {
		MsgConnectInterface r = remote;
		// subscribed is set only after the call returns, so a RemoteException leaves it false and
		// the next registerClient or reconnect retries.
		if (r != null && !subscribed) {
			try {
				r.subscribe(AppConfig.userId, getSid(), context.getPackageName(), AppConfig.appType, AppConfig.nick,
						callback);
				subscribed = true;
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	private void pushLogin() {
		MsgConnectInterface r = remote;
		// Nothing is sent unless a user id above 0 and a non-empty appType are set, that is,
		// unless a user is signed in.
		if (r != null && AppConfig.userId > 0 && !TextUtils.isEmpty(AppConfig.appType)) {
			try {
				r.pushEvent(getSid(), context.getPackageName(), AppConfig.userId, AppConfig.nick, AppConfig.appType,
						AppConfig.userFace, AppConfig.extra);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	/** The SOLRANO_SID meta-data of this app, 0 when it has none. */
	private int getSid() {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			// metaData is null when the app declares no meta-data; getInt returns 0 for a missing
			// key, so both cases give sid 0.
			return info.metaData == null ? 0 : info.metaData.getInt("SOLRANO_SID");
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	private static String toListJson(List<GroupSendBean> members) {
		GroupSendListBean bean = new GroupSendListBean();
		bean.list = members;
		return JsonUtils.toJson(bean);
	}

	/** Hands each service event to the listeners by its code. */
	private class ClientCallback extends MessageCallBackStub {
		@Override
		public void onEvent(int code, String data) {
			// Every listener gets each event in turn, on whatever thread the service calls in on.
			for (MessageEventListener listener : listeners) {
				// Codes 3, 6, 7, 10 and 12 reach no listener here. Code 6 arrives through
				// onStateEvent instead, and this switch never calls onAlert.
				switch (code) {
				case 1:
					listener.onMessage(data);
					break;
				case 2:
					listener.onNotice(data);
					break;
				case 4:
					listener.onSync(data);
					break;
				case 5:
					listener.onTyping(data);
					break;
				case 8:
					listener.onRead(data);
					break;
				case 9:
					listener.onError(data);
					break;
				case 11:
					listener.onDelete(data);
					break;
				default:
					// 12, the reply count, is for apps that show it; no screen here does.
					break;
				}
			}
		}

		@Override
		public void onStateEvent(int arg1, int arg2, String data) {
			for (MessageEventListener listener : listeners) {
				// Every listener gets every state event, whatever arg1 and arg2 are.
				listener.onStateChanged(arg1, arg2, data);
			}
		}
	}
}
