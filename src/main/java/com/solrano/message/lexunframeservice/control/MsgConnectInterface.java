/*
 * Declares the calls a client makes on a bound service over Android Binder. Every method can throw
 * RemoteException because MsgConnectStub carries each one as a numbered transaction, numbered 1
 * for setMode through 25 for resize in the order they are declared here. Results come back as a
 * String, int, long or boolean read from the reply.
 */
package com.solrano.message.lexunframeservice.control;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Extends IInterface so that asBinder() returns the binder that carries these calls. In the same
 * process this is the stub itself; from another process it is the remote binder held by the proxy.
 */
public interface MsgConnectInterface extends IInterface {
	public void setMode(int mode) throws RemoteException;

	public String getToken() throws RemoteException;

	public int getStatus() throws RemoteException;

	public int getCount() throws RemoteException;

	public void unbind(String name) throws RemoteException;

	/**
	 * The callback crosses the process boundary as a binder, not as data. The proxy writes a null
	 * callback as a null binder, and the receiving side rebuilds it with
	 * MessageCallBackStub.asInterface.
	 */
	public void subscribe(int userId, int appId,
			String account, String token, String extra,
			IMessageCallBack callBack) throws RemoteException;

	public void setAccount(String account) throws RemoteException;

	public void connect() throws RemoteException;

	public void disconnect() throws RemoteException;

	public void reset() throws RemoteException;

	public void setEnabled(boolean enabled) throws RemoteException;

	public void setLimit(int min, int max) throws RemoteException;

	public void bindSession(String account, String session,
			int type) throws RemoteException;

	public long openChannel(int type, int userId,
			String name, String address, String key,
			String value, String extra, int flags)
			throws RemoteException;

	public int sendCommand(int type, String command,
			String target, String content, String key,
			String extra) throws RemoteException;

	/**
	 * The proxy writes these twelve values in this exact order and the stub reads them in the same
	 * order. Since is the only long among them, so it is written with writeLong and read with
	 * readLong.
	 */
	public String fetchHistory(String account, int type,
			String target, int page, String key,
			int size, String extra, int order, int flags,
			long since, int offset, int limit)
			throws RemoteException;

	public String fetchMessages(int type, String account,
			String target, String key, String content,
			String extra, int page, String filter,
			int size, int order, long since, int limit)
			throws RemoteException;

	/**
	 * The boolean result crosses as an int, 1 for true and 0 for false; unregister is sent the
	 * same way.
	 */
	public boolean checkPermission(String account, String permission)
			throws RemoteException;

	public void updateEntry(int type, int id,
			String value) throws RemoteException;

	public boolean unregister(String name) throws RemoteException;

	public void selectTarget(String target) throws RemoteException;

	public String queryRecord(int type, int userId,
			String key, int page, String filter,
			int size, int order, int offset, int limit)
			throws RemoteException;

	public void pushEvent(int type, String source,
			int id, String title, String content,
			String extra, String data) throws RemoteException;

	public void removeItem(int type, String key)
			throws RemoteException;

	public void resize(int width, int height) throws RemoteException;
}
