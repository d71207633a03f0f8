/*
 * Client-side IToolService for a binder in another process. Each method packs the interface token
 * and any argument into a parcel and sends it with the matching transaction code. It then rethrows
 * any remote exception and reads the result. The write and read order in each method must match
 * what ToolServiceStub.onTransact reads and writes for that code, or the data is misread. Both
 * parcels are recycled in a finally block whether or not the call succeeds.
 */
package com.solrano.lxsystemmanager.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.solrano.lxsystemmanager.deviceinfor.ToolServiceCallback;

class ToolServiceProxy implements IToolService {
	/**
	 * Binder handle of the remote stub, returned unchanged by asBinder.
	 */
	private IBinder remote;

	ToolServiceProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

	@Override
	public long getTotalMemory() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		long _result;
		try {
			// The token lets the stub's enforceInterface reject calls meant for another interface.
			_data.writeInterfaceToken(ToolServiceStub.DESCRIPTOR);
			remote.transact(ToolServiceStub.TRANSACTION_getTotalMemory, _data,
					_reply, 0);
			// Rethrows an exception the stub reported in the reply before any result is read.
			_reply.readException();
			// Reads the long the stub wrote right after writeNoException.
			_result = _reply.readLong();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public void registerCallback(ToolServiceCallback cb) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(ToolServiceStub.DESCRIPTOR);
			// A null callback is sent as a null binder.
			_data.writeStrongBinder((((cb != null) ? (cb.asBinder()) : (null))));
			remote.transact(ToolServiceStub.TRANSACTION_registerCallback, _data,
					_reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public String getCpuInfo() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		String _result;
		try {
			_data.writeInterfaceToken(ToolServiceStub.DESCRIPTOR);
			remote.transact(ToolServiceStub.TRANSACTION_getCpuInfo, _data,
					_reply, 0);
			_reply.readException();
			_result = _reply.readString();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

	@Override
	public void unregisterCallback(ToolServiceCallback cb)
			throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(ToolServiceStub.DESCRIPTOR);
			_data.writeStrongBinder((((cb != null) ? (cb.asBinder()) : (null))));
			// Sends the callback's binder again; RemoteCallbackList matches the earlier
			// registration by binder, not by object.
			remote.transact(ToolServiceStub.TRANSACTION_unregisterCallback, _data,
					_reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}

	}// end func

	@Override
	public String getMemInfo() throws RemoteException {
		String _result;
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(ToolServiceStub.DESCRIPTOR);
			remote.transact(ToolServiceStub.TRANSACTION_getMemInfo, _data, _reply, 0);
			_reply.readException();
			_result = _reply.readString();
		} finally {
			_reply.recycle();
			_data.recycle();
		}

		return _result;
	}

	@Override
	public int[] getCpuHistory() throws RemoteException {
		int [] _result;
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(ToolServiceStub.DESCRIPTOR);
			remote.transact(ToolServiceStub.TRANSACTION_getCpuHistory, _data, _reply, 0);
			_reply.readException();
			// createIntArray allocates an array sized from the length the stub wrote with
			// writeIntArray.
			_result = _reply.createIntArray();
		} finally {
			_reply.recycle();
			_data.recycle();
		}

		return _result;
	}

	@Override
	public int[] getMemHistory() throws RemoteException {
		int [] _result;
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(ToolServiceStub.DESCRIPTOR);
			remote.transact(ToolServiceStub.TRANSACTION_getMemHistory, _data, _reply, 0);
			_reply.readException();
			_result = _reply.createIntArray();
		} finally {
			_reply.recycle();
			_data.recycle();
		}

		return _result;
	}

}// end class
