/*
 * AIDL-style binder glue for IMessageCallBack. The service calls the interface; when the client
 * lives in another process, Proxy writes each call into a Parcel and transacts it. The client's
 * onTransact then reads the Parcel back and invokes the subclass's onEvent or onStateEvent.
 * Transaction 1 carries (int, String) and transaction 2 carries (int, int, String), so writer and
 * reader must keep that order.
 */
package com.solrano.message.lexunframeservice.control;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder side of IMessageCallBack: the client subclasses it, the service gets it through
 * asInterface (the object itself in the same process, a Proxy otherwise).
 */
public abstract class MessageCallBackStub extends Binder implements IMessageCallBack {
	/**
	 * Both sides must use the same descriptor, because enforceInterface rejects a parcel whose
	 * interface token differs.
	 */
	private static final String DESCRIPTOR = "com.solrano.message.lexunframeservice.control.IMessageCallBack";

	public MessageCallBackStub() {
		// Registering the descriptor lets queryLocalInterface return this object inside the same
		// process, so calls there skip parceling.
		attachInterface(this, DESCRIPTOR);
	}

	public static IMessageCallBack asInterface(IBinder binder) {
		if (binder == null) {
			return null;
		}
		// A local IMessageCallBack is used directly; any other binder, such as one from another
		// process, is wrapped in a Proxy.
		IInterface local = binder.queryLocalInterface(DESCRIPTOR);
		if (local instanceof IMessageCallBack) {
			return (IMessageCallBack) local;
		}
		return new Proxy(binder);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch (code) {
		// Answers the framework's descriptor query so the remote side can check which interface
		// this binder implements.
		case INTERFACE_TRANSACTION:
			reply.writeString(DESCRIPTOR);
			return true;
		case 1:
			data.enforceInterface(DESCRIPTOR);
			// The code is read before the string because Proxy.onEvent writes them in that order.
			int eventCode = data.readInt();
			onEvent(eventCode, data.readString());
			// An exception thrown by onEvent leaves this method before this line, so the caller
			// sees it through the binder rather than through readException.
			reply.writeNoException();
			return true;
		case 2:
			data.enforceInterface(DESCRIPTOR);
			int arg1 = data.readInt();
			int arg2 = data.readInt();
			onStateEvent(arg1, arg2, data.readString());
			reply.writeNoException();
			return true;
		default:
			return super.onTransact(code, data, reply, flags);
		}
	}

	/**
	 * Calls through Proxy are synchronous (flags 0): the caller blocks until the client returns,
	 * and readException rethrows any exception the client wrote.
	 */
	static class Proxy implements IMessageCallBack {
		private final IBinder remote;

		Proxy(IBinder remote) {
			this.remote = remote;
		}

		@Override
		public IBinder asBinder() {
			return remote;
		}

		@Override
		public void onEvent(int code, String value) throws RemoteException {
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeInt(code);
				data.writeString(value);
				remote.transact(1, data, reply, 0);
				reply.readException();
			} finally {
				// Recycling happens in finally, so both parcels go back to the pool even when
				// transact throws.
				reply.recycle();
				data.recycle();
			}
		}

		@Override
		public void onStateEvent(int arg1, int arg2, String value) throws RemoteException {
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeInt(arg1);
				data.writeInt(arg2);
				data.writeString(value);
				remote.transact(2, data, reply, 0);
				reply.readException();
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
	}
}
