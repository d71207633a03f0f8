package com.solrano.message.lexunframeservice.control;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Server-side base class. Subclasses supply the method bodies, and onTransact unpacks incoming
 * parcels into calls on them.
 */
public abstract class MsgConnectStub extends Binder implements
		MsgConnectInterface {
	private static final String DESCRIPTOR = "com.solrano.message.lexunframeservice.control.MsgConnectInterface";

	/**
	 * Registering under the descriptor lets queryLocalInterface find this object for callers in
	 * the same process. The same string is also what enforceInterface checks.
	 */
	public MsgConnectStub() {
		attachInterface(this,
				"com.solrano.message.lexunframeservice.control.MsgConnectInterface");
	}

	/**
	 * Converts a raw binder into the interface. It returns null for a null binder.
	 */
	public static MsgConnectInterface asInterface(
			IBinder binder) {
		MsgConnectInterface result;
		if (binder == null) {
			result = null;
		}
		else {
			// When the binder lives in this process, the object is used directly and calls skip
			// parcel marshalling. Otherwise a Proxy is built to marshal each call over the binder.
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
		return this;
	}

	/**
	 * Each case must read values in the same order and with the same types the caller wrote them.
	 * A single mismatch shifts every later read.
	 */
	@Override
	public boolean onTransact(int code, Parcel data,
			Parcel reply, int flags) throws RemoteException {
		boolean handled = false;
		switch (code) {
		// This is IBinder.INTERFACE_TRANSACTION, the framework's descriptor query. It carries no
		// interface token, so enforceInterface is not called here.
		case 1598968902:
			reply
					.writeString("com.solrano.message.lexunframeservice.control.MsgConnectInterface");
			handled = true;
			break;

		case 1:
			// Rejects parcels written for a different interface descriptor before any argument is
			// read.
			data
					.enforceInterface("com.solrano.message.lexunframeservice.control.MsgConnectInterface");
			int mode = data.readInt();
			setMode(mode);
			// The no-exception marker must come before any result value, because the caller reads
			// the status first.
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
			// A null binder yields a null callback, which is passed on to subscribe unchanged.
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
			// Booleans cross the binder as ints, and any nonzero value counts as true.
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
			// The long result is written after the exception marker, so the caller must read it
			// with readLong.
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
			// This field is a long, unlike its neighbours. Reading it with readInt would misalign
			// every later field.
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
			// As in case 16, this field is a long, and its position among the ints must match the
			// writer exactly.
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
			// The boolean result is written as 1 or 0, matching how case 11 decodes booleans.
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
			// Same 1/0 encoding as the permission result.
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
		// Unknown codes go to Binder's default handling, which returns false for codes it does not
		// recognise.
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
		private final IBinder remote;

		Proxy(IBinder remote) {
			this.remote = remote;
		}

		@Override
		public IBinder asBinder() {
			return remote;
		}

		@Override
		public void setMode(int mode) throws RemoteException {
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				_data.writeInt(mode);
				remote.transact(1, _data, _reply, 0);
				_reply.readException();
			} finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override
		public String getToken() throws RemoteException {
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				remote.transact(2, _data, _reply, 0);
				_reply.readException();
				return _reply.readString();
			} finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override
		public int getStatus() throws RemoteException {
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				remote.transact(3, _data, _reply, 0);
				_reply.readException();
				return _reply.readInt();
			} finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override
		public int getCount() throws RemoteException {
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				remote.transact(4, _data, _reply, 0);
				_reply.readException();
				return _reply.readInt();
			} finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override
		public void unbind(String name) throws RemoteException {
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				_data.writeString(name);
				remote.transact(5, _data, _reply, 0);
				_reply.readException();
			} finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override
		public void subscribe(int userId, int appId, String account, String token, String extra, IMessageCallBack callBack) throws RemoteException {
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				_data.writeInt(userId);
				_data.writeInt(appId);
				_data.writeString(account);
				_data.writeString(token);
				_data.writeString(extra);
				_data.writeStrongBinder(callBack != null ? callBack.asBinder() : null);
				remote.transact(6, _data, _reply, 0);
				_reply.readException();
			} finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override
		public void setAccount(String account) throws RemoteException {
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				_data.writeString(account);
				remote.transact(7, _data, _reply, 0);
				_reply.readException();
			} finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override
		public void connect() throws RemoteException {
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				remote.transact(8, _data, _reply, 0);
				_reply.readException();
			} finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override
		public void disconnect() throws RemoteException {
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				remote.transact(9, _data, _reply, 0);
				_reply.readException();
			} finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override
		public void reset() throws RemoteException {
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				remote.transact(10, _data, _reply, 0);
				_reply.readException();
			} finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override
		public void setEnabled(boolean enabled) throws RemoteException {
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				_data.writeInt(enabled ? 1 : 0);
				remote.transact(11, _data, _reply, 0);
				_reply.readException();
			} finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override
		public void setLimit(int min, int max) throws RemoteException {
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				_data.writeInt(min);
				_data.writeInt(max);
				remote.transact(12, _data, _reply, 0);
				_reply.readException();
			} finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override
		public void bindSession(String account, String session, int type) throws RemoteException {
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				_data.writeString(account);
				_data.writeString(session);
				_data.writeInt(type);
				remote.transact(13, _data, _reply, 0);
				_reply.readException();
			} finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override
		public long openChannel(int type, int userId, String name, String address, String key, String value, String extra, int flags) throws RemoteException {
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				_data.writeInt(type);
				_data.writeInt(userId);
				_data.writeString(name);
				_data.writeString(address);
				_data.writeString(key);
				_data.writeString(value);
				_data.writeString(extra);
				_data.writeInt(flags);
				remote.transact(14, _data, _reply, 0);
				_reply.readException();
				return _reply.readLong();
			} finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override
		public int sendCommand(int type, String command, String target, String content, String key, String extra) throws RemoteException {
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				_data.writeInt(type);
				_data.writeString(command);
				_data.writeString(target);
				_data.writeString(content);
				_data.writeString(key);
				_data.writeString(extra);
				remote.transact(15, _data, _reply, 0);
				_reply.readException();
				return _reply.readInt();
			} finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override
		public String fetchHistory(String account, int type, String target, int page, String key, int size, String extra, int order, int flags, long since, int offset, int limit) throws RemoteException {
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				_data.writeString(account);
				_data.writeInt(type);
				_data.writeString(target);
				_data.writeInt(page);
				_data.writeString(key);
				_data.writeInt(size);
				_data.writeString(extra);
				_data.writeInt(order);
				_data.writeInt(flags);
				_data.writeLong(since);
				_data.writeInt(offset);
				_data.writeInt(limit);
				remote.transact(16, _data, _reply, 0);
				_reply.readException();
				return _reply.readString();
			} finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override
		public String fetchMessages(int type, String account, String target, String key, String content, String extra, int page, String filter, int size, int order, long since, int limit) throws RemoteException {
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				_data.writeInt(type);
				_data.writeString(account);
				_data.writeString(target);
				_data.writeString(key);
				_data.writeString(content);
				_data.writeString(extra);
				_data.writeInt(page);
				_data.writeString(filter);
				_data.writeInt(size);
				_data.writeInt(order);
				_data.writeLong(since);
				_data.writeInt(limit);
				remote.transact(17, _data, _reply, 0);
				_reply.readException();
				return _reply.readString();
			} finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override
		public boolean checkPermission(String account, String permission) throws RemoteException {
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				_data.writeString(account);
				_data.writeString(permission);
				remote.transact(18, _data, _reply, 0);
				_reply.readException();
				return _reply.readInt() != 0;
			} finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override
		public void updateEntry(int type, int id, String value) throws RemoteException {
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				_data.writeInt(type);
				_data.writeInt(id);
				_data.writeString(value);
				remote.transact(19, _data, _reply, 0);
				_reply.readException();
			} finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override
		public boolean unregister(String name) throws RemoteException {
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				_data.writeString(name);
				remote.transact(20, _data, _reply, 0);
				_reply.readException();
				return _reply.readInt() != 0;
			} finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override
		public void selectTarget(String target) throws RemoteException {
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				_data.writeString(target);
				remote.transact(21, _data, _reply, 0);
				_reply.readException();
			} finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override
		public String queryRecord(int type, int userId, String key, int page, String filter, int size, int order, int offset, int limit) throws RemoteException {
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				_data.writeInt(type);
				_data.writeInt(userId);
				_data.writeString(key);
				_data.writeInt(page);
				_data.writeString(filter);
				_data.writeInt(size);
				_data.writeInt(order);
				_data.writeInt(offset);
				_data.writeInt(limit);
				remote.transact(22, _data, _reply, 0);
				_reply.readException();
				return _reply.readString();
			} finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override
		public void pushEvent(int type, String source, int id, String title, String content, String extra, String data) throws RemoteException {
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				_data.writeInt(type);
				_data.writeString(source);
				_data.writeInt(id);
				_data.writeString(title);
				_data.writeString(content);
				_data.writeString(extra);
				_data.writeString(data);
				remote.transact(23, _data, _reply, 0);
				_reply.readException();
			} finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override
		public void removeItem(int type, String key) throws RemoteException {
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				_data.writeInt(type);
				_data.writeString(key);
				remote.transact(24, _data, _reply, 0);
				_reply.readException();
			} finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		@Override
		public void resize(int width, int height) throws RemoteException {
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				_data.writeInt(width);
				_data.writeInt(height);
				remote.transact(25, _data, _reply, 0);
				_reply.readException();
			} finally {
				_reply.recycle();
				_data.recycle();
			}
		}

	}
}
