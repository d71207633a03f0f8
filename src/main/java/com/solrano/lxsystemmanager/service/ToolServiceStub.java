/*
 * Server-side binder base for IToolService. It attaches itself under DESCRIPTOR, decodes incoming
 * transactions by code, calls the matching abstract method implemented by ToolServiceBinder, and
 * writes the result into the reply. asInterface hands callers the local object when the binder
 * lives in the same process, and otherwise a ToolServiceProxy that marshals calls. Transaction
 * codes and parcel layouts here must stay in step with ToolServiceProxy.
 */
package com.solrano.lxsystemmanager.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.solrano.lxsystemmanager.deviceinfor.ToolServiceCallback;
import com.solrano.lxsystemmanager.deviceinfor.ToolServiceCallbackStub;

public abstract class ToolServiceStub extends Binder implements IToolService {

	/**
	 * Interface token written by the proxy and checked by enforceInterface; also returned for
	 * INTERFACE_TRANSACTION.
	 */
	static final String DESCRIPTOR = "com.solrano.lxsystemmanager.service.IToolService";
	/**
	 * Codes are offsets from FIRST_CALL_TRANSACTION; changing one requires the same change on the
	 * proxy side.
	 */
	static final int TRANSACTION_getTotalMemory = (IBinder.FIRST_CALL_TRANSACTION + 0);
	static final int TRANSACTION_getCpuInfo = (IBinder.FIRST_CALL_TRANSACTION + 1);
	static final int TRANSACTION_getMemInfo = (IBinder.FIRST_CALL_TRANSACTION + 2);
	static final int TRANSACTION_getCpuHistory = (IBinder.FIRST_CALL_TRANSACTION + 3);
	static final int TRANSACTION_getMemHistory = (IBinder.FIRST_CALL_TRANSACTION + 4);
	static final int TRANSACTION_registerCallback = (IBinder.FIRST_CALL_TRANSACTION + 5);
	static final int TRANSACTION_unregisterCallback = (IBinder.FIRST_CALL_TRANSACTION + 6);

	/**
	 * Construct the stub at attach it to the interface.
	 */
	public ToolServiceStub() {
		// Registers this object so queryLocalInterface on it returns it for DESCRIPTOR.
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Cast an IBinder object into an com.solrano.lxsystemmanager.service.IToolService
	 * interface, generating a proxy if needed.
	 */
	public static IToolService asInterface(IBinder obj) {
		if ((obj == null)) {
			return null;
		}
		// Non-null only when the binder is a local object attached under this descriptor, in which
		// case calls skip parceling.
		IInterface iin = (IInterface) obj.queryLocalInterface(DESCRIPTOR);
		if (((iin != null) && (iin instanceof IToolService))) {
			return ((IToolService) iin);
		}
		return new ToolServiceProxy(obj);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {

		switch (code) {
		case INTERFACE_TRANSACTION: {
			// Answers the framework's descriptor query without checking an interface token.
			reply.writeString(DESCRIPTOR);
			return true;
		}
		case TRANSACTION_getTotalMemory: {
			// Throws SecurityException if the caller's token does not match DESCRIPTOR.
			data.enforceInterface(DESCRIPTOR);
			long _result;
			_result = this.getTotalMemory();
			// Writes the no-exception marker the proxy's readException expects before the result.
			reply.writeNoException();
			reply.writeLong(_result);
			return true;
		}

		case TRANSACTION_getCpuInfo: {
			data.enforceInterface(DESCRIPTOR);
			String _result;
			_result = this.getCpuInfo();
			reply.writeNoException();
			reply.writeString(_result);
			return true;
		}

		case TRANSACTION_getMemInfo: {
			data.enforceInterface(DESCRIPTOR);
			String _result;
			_result = this.getMemInfo();
			reply.writeNoException();
			reply.writeString(_result);
			return true;
		}
		case TRANSACTION_getCpuHistory: {
			data.enforceInterface(DESCRIPTOR);
			int [] _result;
			_result = this.getCpuHistory();
			reply.writeNoException();
			reply.writeIntArray(_result);
			return true;
		}
		case TRANSACTION_getMemHistory: {
			data.enforceInterface(DESCRIPTOR);
			int [] _result;
			_result = this.getMemHistory();
			reply.writeNoException();
			reply.writeIntArray(_result);
			return true;
		}

		case TRANSACTION_registerCallback: {
			data.enforceInterface(DESCRIPTOR);
			ToolServiceCallback _arg0;
			// Turns the received binder into a callback interface, local or proxy, before handing
			// it to registerCallback.
			_arg0 = ToolServiceCallbackStub.asInterface(data.readStrongBinder());
			this.registerCallback(_arg0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_unregisterCallback: {
			data.enforceInterface(DESCRIPTOR);
			ToolServiceCallback _arg0;
			_arg0 = ToolServiceCallbackStub.asInterface(data.readStrongBinder());
			this.unregisterCallback(_arg0);
			reply.writeNoException();
			return true;
		}

		}
		// Any other code falls back to Binder's default handling.
		return super.onTransact(code, data, reply, flags);
	}// end func

}// end class
