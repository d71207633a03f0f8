/*
 * Connects MsgConnectInterface to Android Binder on both sides of a process boundary. On the
 * service side, a subclass implements the interface methods. onTransact unpacks each incoming
 * transaction by its code, checks the interface token, calls the matching method and writes the
 * no-exception marker followed by any result. On the client side, asInterface wraps a binder from
 * another process in Proxy, whose methods send the same codes with the arguments in the same order
 * and read the reply. Codes 1 to 25 and the argument order for each code form the protocol shared
 * by both halves, so a change on one side must be matched on the other.
 */
package com.solrano.message.lexunframeservice.control;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class MsgConnectStub extends Binder implements
		MsgConnectInterface {
	/**
	 * This is the interface token. Proxy writes it first in every request, and each numbered case
	 * in onTransact checks it with enforceInterface. The constructor, asInterface and onTransact
	 * spell the same text out literally, so every copy must stay identical.
	 */
	private static final String DESCRIPTOR = "com.solrano.message.lexunframeservice.control.MsgConnectInterface";

	public MsgConnectStub() {
		// Registers this object under the descriptor so that queryLocalInterface on this binder
		// returns it. This registration is what lets asInterface skip the proxy for same-process
		// callers.
		attachInterface(this,
				"com.solrano.message.lexunframeservice.control.MsgConnectInterface");
	}

	/**
	 * A null binder gives null. A binder whose local interface is registered under the descriptor
	 * and implements MsgConnectInterface is returned as is, so calls become direct Java calls with
	 * no parcels. Any other binder, such as one from another process, is wrapped in a new Proxy.
	 */
	public static MsgConnectInterface asInterface(
			IBinder binder) {
		MsgConnectInterface result;
		if (binder == null) {
			result = null;
		}
		else {
			IInterface localInterface = binder
					.queryLocalInterface("com.solrano.message.lexunframeservice.control.MsgConnectInterface");
			if ((localInterface != null)
					&& ((localInterface instanceof MsgConnectInterface))) {
				result = (MsgConnectInterface) localInterface;
			}
			else {
				result = new Proxy(binder);
			}
		}
		return result;
	}

	@Override
	public IBinder asBinder() {
		// The stub is its own binder, so callers in other processes reach onTransact through it.
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data,
			Parcel reply, int flags) throws RemoteException {
		// Each numbered case enforces the token, reads the arguments in the order Proxy wrote
		// them, and calls the subclass method. It writes writeNoException before any result,
		// because the proxy reads the exception marker first. Exceptions thrown by the methods are
		// not caught here. Codes not listed go to Binder.onTransact, whose return value becomes
		// the answer.
		boolean handled = false;
		switch (code) {
		// Answers the framework's descriptor query with the interface name, without a token check.
		case INTERFACE_TRANSACTION:
			reply
					.writeString("com.solrano.message.lexunframeservice.control.MsgConnectInterface");
			handled = true;
			break;

		case 1:
			data
					.enforceInterface("com.solrano.message.lexunframeservice.control.MsgConnectInterface");
			int mode = data.readInt();
			setMode(mode);
			reply.writeNoException();
			handled = true;
			break;
		case 2:
			data
					.enforceInterface("com.solrano.message.lexunframeservice.control.MsgConnectInterface");
			String token = getToken();
			reply.writeNoException();
			reply.writeString(token);
			handled = true;
			break;
		case 3:
			data
					.enforceInterface("com.solrano.message.lexunframeservice.control.MsgConnectInterface");
			int status = getStatus();
			reply.writeNoException();
			reply.writeInt(status);
			handled = true;
			break;
		case 4:
			data
					.enforceInterface("com.solrano.message.lexunframeservice.control.MsgConnectInterface");
			int count = getCount();
			reply.writeNoException();
			reply.writeInt(count);
			handled = true;
			break;
		case 5:
			data
					.enforceInterface("com.solrano.message.lexunframeservice.control.MsgConnectInterface");
			String unbindName = data.readString();
			unbind(unbindName);
			reply.writeNoException();
			handled = true;
			break;
		case 6:
			data
					.enforceInterface("com.solrano.message.lexunframeservice.control.MsgConnectInterface");
			int subUserId = data.readInt();
			int subAppId = data.readInt();
			String subAccount = data.readString();
			String subToken = data.readString();
			String subExtra = data.readString();
			// The callback arrives as a strong binder and is turned back into an IMessageCallBack
			// before subscribe sees it.
			IMessageCallBack callBack = MessageCallBackStub
					.asInterface(data.readStrongBinder());
			subscribe(subUserId, subAppId, subAccount, subToken, subExtra, callBack);
			reply.writeNoException();
			handled = true;
			break;
		case 7:
			data
					.enforceInterface("com.solrano.message.lexunframeservice.control.MsgConnectInterface");
			String account = data.readString();
			setAccount(account);
			reply.writeNoException();
			handled = true;
			break;
		case 8:
			data
					.enforceInterface("com.solrano.message.lexunframeservice.control.MsgConnectInterface");
			connect();
			reply.writeNoException();
			handled = true;
			break;
		case 9:
			data
					.enforceInterface("com.solrano.message.lexunframeservice.control.MsgConnectInterface");
			disconnect();
			reply.writeNoException();
			handled = true;
			break;
		case 10:
			data
					.enforceInterface("com.solrano.message.lexunframeservice.control.MsgConnectInterface");
			reset();
			reply.writeNoException();
			handled = true;
			break;
		case 11:
			data
					.enforceInterface("com.solrano.message.lexunframeservice.control.MsgConnectInterface");
			// Booleans travel as ints. Any non-zero value counts as true, so both 1 from Proxy
			// and, for example, 2 from another client give true.
			boolean enabled = false;
			int enabledValue = data.readInt();
			if (enabledValue != 0)
				enabled = true;
			setEnabled(enabled);
			reply.writeNoException();
			handled = true;
			break;
		case 12:
			data
					.enforceInterface("com.solrano.message.lexunframeservice.control.MsgConnectInterface");
			int min = data.readInt();
			int max = data.readInt();
			setLimit(min, max);
			reply.writeNoException();
			handled = true;
			break;
		case 13:
			data
					.enforceInterface("com.solrano.message.lexunframeservice.control.MsgConnectInterface");
			String sessionAccount = data.readString();
			String session = data.readString();
			int sessionType = data.readInt();
			bindSession(sessionAccount, session, sessionType);
			reply.writeNoException();
			handled = true;
			break;
		case 14:
			data
					.enforceInterface("com.solrano.message.lexunframeservice.control.MsgConnectInterface");
			int channelType = data.readInt();
			int channelUserId = data.readInt();
			String channelName = data.readString();
			String channelAddress = data.readString();
			String channelKey = data.readString();
			String channelValue = data.readString();
			String channelExtra = data.readString();
			int channelFlags = data.readInt();
			// The channel result is the only long reply, so it is written with writeLong to match
			// Proxy.openChannel's readLong.
			long channel = openChannel(channelType, channelUserId, channelName, channelAddress, channelKey, channelValue, channelExtra, channelFlags);
			reply.writeNoException();
			reply.writeLong(channel);
			handled = true;
			break;
		case 15:
			data
					.enforceInterface("com.solrano.message.lexunframeservice.control.MsgConnectInterface");
			int commandType = data.readInt();
			String command = data.readString();
			String commandTarget = data.readString();
			String commandContent = data.readString();
			String commandKey = data.readString();
			String commandExtra = data.readString();
			int commandResult = sendCommand(commandType, command, commandTarget, commandContent, commandKey, commandExtra);
			reply.writeNoException();
			reply.writeInt(commandResult);
			handled = true;
			break;
		case 16:
			data
					.enforceInterface("com.solrano.message.lexunframeservice.control.MsgConnectInterface");
			String historyAccount = data.readString();
			int historyType = data.readInt();
			String historyTarget = data.readString();
			int historyPage = data.readInt();
			String historyKey = data.readString();
			int historySize = data.readInt();
			String historyExtra = data.readString();
			int historyOrder = data.readInt();
			int historyFlags = data.readInt();
			// Since is the only long in this request. Reading it with readInt would consume 4 of
			// its 8 bytes and shift offset and limit.
			long historySince = data.readLong();
			int historyOffset = data.readInt();
			int historyLimit = data.readInt();
			String history = fetchHistory(historyAccount, historyType, historyTarget, historyPage, historyKey, historySize,
					historyExtra, historyOrder, historyFlags, historySince, historyOffset, historyLimit);
			reply.writeNoException();
			reply.writeString(history);
			handled = true;
			break;
		case 17:
			data
					.enforceInterface("com.solrano.message.lexunframeservice.control.MsgConnectInterface");
			int messagesType = data.readInt();
			String messagesAccount = data.readString();
			String messagesTarget = data.readString();
			String messagesKey = data.readString();
			String messagesContent = data.readString();
			String messagesExtra = data.readString();
			int messagesPage = data.readInt();
			String messagesFilter = data.readString();
			int messagesSize = data.readInt();
			int messagesOrder = data.readInt();
			// As in case 16, since is read as a long, between order and limit.
			long messagesSince = data.readLong();
			int messagesLimit = data.readInt();
			String messages = fetchMessages(messagesType, messagesAccount, messagesTarget, messagesKey, messagesContent,
					messagesExtra, messagesPage, messagesFilter, messagesSize, messagesOrder, messagesSince, messagesLimit);
			reply.writeNoException();
			reply.writeString(messages);
			handled = true;
			break;
		case 18:
			data
					.enforceInterface("com.solrano.message.lexunframeservice.control.MsgConnectInterface");
			String permissionAccount = data.readString();
			String permission = data.readString();
			boolean permitted = checkPermission(permissionAccount, permission);
			reply.writeNoException();
			// True is sent as 1 and false as 0. Proxy turns any non-zero value back into true.
			int permittedValue;
			if (permitted)
				permittedValue = 1;
			else
				permittedValue = 0;
			reply.writeInt(permittedValue);
			handled = true;
			break;
		case 19:
			data
					.enforceInterface("com.solrano.message.lexunframeservice.control.MsgConnectInterface");
			int entryType = data.readInt();
			int entryId = data.readInt();
			String entryValue = data.readString();
			updateEntry(entryType, entryId, entryValue);
			reply.writeNoException();
			handled = true;
			break;
		case 20:
			data
					.enforceInterface("com.solrano.message.lexunframeservice.control.MsgConnectInterface");
			String unregisterName = data.readString();
			boolean unregistered = unregister(unregisterName);
			reply.writeNoException();
			// Uses the same 1/0 encoding as case 18.
			int unregisteredValue;
			if (unregistered)
				unregisteredValue = 1;
			else
				unregisteredValue = 0;
			reply.writeInt(unregisteredValue);
			handled = true;
			break;
		case 21:
			data
					.enforceInterface("com.solrano.message.lexunframeservice.control.MsgConnectInterface");
			String target = data.readString();
			selectTarget(target);
			reply.writeNoException();
			handled = true;
			break;
		case 22:
			data
					.enforceInterface("com.solrano.message.lexunframeservice.control.MsgConnectInterface");
			int recordType = data.readInt();
			int recordUserId = data.readInt();
			String recordKey = data.readString();
			int recordPage = data.readInt();
			String recordFilter = data.readString();
			int recordSize = data.readInt();
			int recordOrder = data.readInt();
			int recordOffset = data.readInt();
			int recordLimit = data.readInt();
			String record = queryRecord(recordType, recordUserId, recordKey, recordPage, recordFilter, recordSize, recordOrder,
					recordOffset, recordLimit);
			reply.writeNoException();
			reply.writeString(record);
			handled = true;
			break;
		case 23:
			data
					.enforceInterface("com.solrano.message.lexunframeservice.control.MsgConnectInterface");
			int eventType = data.readInt();
			String eventSource = data.readString();
			int eventId = data.readInt();
			String eventTitle = data.readString();
			String eventContent = data.readString();
			String eventExtra = data.readString();
			String eventData = data.readString();
			pushEvent(eventType, eventSource, eventId, eventTitle, eventContent, eventExtra, eventData);
			reply.writeNoException();
			handled = true;
			break;
		case 24:
			data
					.enforceInterface("com.solrano.message.lexunframeservice.control.MsgConnectInterface");
			int itemType = data.readInt();
			String itemKey = data.readString();
			removeItem(itemType, itemKey);
			reply.writeNoException();
			handled = true;
			break;
		case 25:
			data
					.enforceInterface("com.solrano.message.lexunframeservice.control.MsgConnectInterface");
			int width = data.readInt();
			int height = data.readInt();
			resize(width, height);
			reply.writeNoException();
			handled = true;
			break;
		// Binder's default handles the framework's other codes and returns false for unknown ones.
		default:
			handled = super.onTransact(code, data, reply,
					flags);
		}
		return handled;
	}

	/**
	 * Client side of MsgConnectInterface for a binder in another process: each call writes its
	 * arguments in the order onTransact reads them and reads the result back.
	 */
	private static class Proxy implements MsgConnectInterface {
		/**
		 * The service's binder, used for every transact and returned by asBinder.
		 */
		private final IBinder remote;

		Proxy(IBinder remote) {
			this.remote = remote;
		}

		@Override
		public IBinder asBinder() {
			return remote;
		}

		/**
		 * Writes the interface token and the arguments (Integer, Long and Boolean as numbers,
		 * anything else as a String), calls, and returns the reply past its exception marker; the
		 * caller recycles it.
		 */
		private Parcel call(int code, Object... args) throws RemoteException {
			// Data is always recycled in finally. Reply either goes to the caller or is recycled
			// below when transact fails.
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				for (Object arg : args) {
					// A null argument matches none of the boxed types, so it falls to the String
					// branch and is sent as a null string.
					if (arg instanceof Integer) {
						data.writeInt((Integer) arg);
					} else if (arg instanceof Long) {
						data.writeLong((Long) arg);
					} else if (arg instanceof Boolean) {
						// This is the 1/0 encoding that case 11 decodes with != 0.
						data.writeInt((Boolean) arg ? 1 : 0);
					} else {
						data.writeString((String) arg);
					}
				}
				// Flags 0 makes this a blocking two-way call, so reply holds the result when
				// transact returns.
				remote.transact(code, data, reply, 0);
				// Rethrows an exception the service side wrote into the reply; otherwise it moves
				// past the no-exception marker so the caller's next read is the result.
				reply.readException();
				return reply;
			} catch (RemoteException e) {
				reply.recycle();
				throw e;
			} finally {
				data.recycle();
			}
		}

		@Override
		public void setMode(int mode) throws RemoteException {
			// Void calls still recycle the reply that call returns, since nothing else frees it.
			call(1, mode).recycle();
		}

		@Override
		public String getToken() throws RemoteException {
			// Reads the one value written after writeNoException and recycles the reply even if
			// the read throws.
			Parcel reply = call(2);
			try {
				return reply.readString();
			} finally {
				reply.recycle();
			}
		}

		@Override
		public int getStatus() throws RemoteException {
			Parcel reply = call(3);
			try {
				return reply.readInt();
			} finally {
				reply.recycle();
			}
		}

		@Override
		public int getCount() throws RemoteException {
			Parcel reply = call(4);
			try {
				return reply.readInt();
			} finally {
				reply.recycle();
			}
		}

		@Override
		public void unbind(String name) throws RemoteException {
			call(5, name).recycle();
		}

		/**
		 * Sends case 6 of onTransact: userId and appId as ints, then account, token and extra as
		 * strings, then the callback binder. Both parcels are recycled on every path, including a
		 * failed transact.
		 */
		@Override
		public void subscribe(int userId, int appId, String account, String token, String extra, IMessageCallBack callBack) throws RemoteException {
			// written here because a missing callback must still go as a (null) binder
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeInt(userId);
				data.writeInt(appId);
				data.writeString(account);
				data.writeString(token);
				data.writeString(extra);
				data.writeStrongBinder(callBack != null ? callBack.asBinder() : null);
				remote.transact(6, data, reply, 0);
				reply.readException();
			} finally {
				reply.recycle();
				data.recycle();
			}
		}

		@Override
		public void setAccount(String account) throws RemoteException {
			call(7, account).recycle();
		}

		@Override
		public void connect() throws RemoteException {
			call(8).recycle();
		}

		@Override
		public void disconnect() throws RemoteException {
			call(9).recycle();
		}

		@Override
		public void reset() throws RemoteException {
			call(10).recycle();
		}

		@Override
		public void setEnabled(boolean enabled) throws RemoteException {
			// The boolean is boxed to Boolean, so call writes it as 1 or 0.
			call(11, enabled).recycle();
		}

		@Override
		public void setLimit(int min, int max) throws RemoteException {
			call(12, min, max).recycle();
		}

		@Override
		public void bindSession(String account, String session, int type) throws RemoteException {
			// The order is account, session, then type, which is the order case 13 reads them.
			call(13, account, session, type).recycle();
		}

		@Override
		public long openChannel(int type, int userId, String name, String address, String key, String value, String extra, int flags) throws RemoteException {
			// The eight arguments are autoboxed into call, which writes Integers as ints and
			// Strings as strings to match case 14. The result is read as a long.
			Parcel reply = call(14, type, userId, name, address, key, value, extra, flags);
			try {
				return reply.readLong();
			} finally {
				reply.recycle();
			}
		}

		@Override
		public int sendCommand(int type, String command, String target, String content, String key, String extra) throws RemoteException {
			Parcel reply = call(15, type, command, target, content, key, extra);
			try {
				return reply.readInt();
			} finally {
				reply.recycle();
			}
		}

		@Override
		public String fetchHistory(String account, int type, String target, int page, String key, int size, String extra, int order, int flags, long since, int offset, int limit) throws RemoteException {
			// Since stays a Long when boxed, so call writes it with writeLong as case 16 expects.
			// An int in that position would write 4 bytes where the stub reads 8.
			Parcel reply = call(16, account, type, target, page, key, size, extra, order, flags, since, offset, limit);
			try {
				return reply.readString();
			} finally {
				reply.recycle();
			}
		}

		@Override
		public String fetchMessages(int type, String account, String target, String key, String content, String extra, int page, String filter, int size, int order, long since, int limit) throws RemoteException {
			// The argument order must match case 17 exactly, with since as a long between order
			// and limit.
			Parcel reply = call(17, type, account, target, key, content, extra, page, filter, size, order, since, limit);
			try {
				return reply.readString();
			} finally {
				reply.recycle();
			}
		}

		@Override
		public boolean checkPermission(String account, String permission) throws RemoteException {
			Parcel reply = call(18, account, permission);
			try {
				// Any non-zero reply counts as true, matching the stub's 1/0 encoding.
				return reply.readInt() != 0;
			} finally {
				reply.recycle();
			}
		}

		@Override
		public void updateEntry(int type, int id, String value) throws RemoteException {
			call(19, type, id, value).recycle();
		}

		@Override
		public boolean unregister(String name) throws RemoteException {
			Parcel reply = call(20, name);
			try {
				// Decoded the same way as checkPermission.
				return reply.readInt() != 0;
			} finally {
				reply.recycle();
			}
		}

		@Override
		public void selectTarget(String target) throws RemoteException {
			call(21, target).recycle();
		}

		@Override
		public String queryRecord(int type, int userId, String key, int page, String filter, int size, int order, int offset, int limit) throws RemoteException {
			// All nine values are ints or strings, sent in the order case 22 reads them.
			Parcel reply = call(22, type, userId, key, page, filter, size, order, offset, limit);
			try {
				return reply.readString();
			} finally {
				reply.recycle();
			}
		}

		@Override
		public void pushEvent(int type, String source, int id, String title, String content, String extra, String data) throws RemoteException {
			// The String parameter named data is an argument to send, not the request parcel that
			// call builds.
			call(23, type, source, id, title, content, extra, data).recycle();
		}

		@Override
		public void removeItem(int type, String key) throws RemoteException {
			call(24, type, key).recycle();
		}

		@Override
		public void resize(int width, int height) throws RemoteException {
			// This is the highest code, 25. A new method needs the next code here and a matching
			// case in onTransact.
			call(25, width, height).recycle();
		}
	}
}
