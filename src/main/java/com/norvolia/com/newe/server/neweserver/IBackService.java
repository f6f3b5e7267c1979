/*
 * Defines a one-method Binder interface that sends a string across processes and gets back a
 * boolean, in the usual AIDL stub and proxy form. A caller turns an IBinder into an IBackService
 * with asInterface. When the binder is remote, the caller gets a Proxy, which writes the interface
 * token and the string into a Parcel and transacts code 1. On the service side, Stub.onTransact
 * checks the token, reads the string, calls the implementing sendMessage, and writes back a
 * no-exception marker and then the result as an int. Both sides must write and read the fields in
 * this same order.
 */
package com.norvolia.com.newe.server.neweserver;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBackService extends IInterface {
    boolean sendMessage(String printMessage) throws android.os.RemoteException;

    abstract class Stub extends Binder implements IBackService {
        private static final java.lang.String DESCRIPTOR = "com.norvolia.com.newe.server.neweserver.IBackService";

        static final int TRANSACTION_sendMessage = 1;

        public Stub() {
            // Registering the descriptor lets queryLocalInterface hand back this object directly
            // when caller and service share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IBackService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IBackService))) {
                return ((IBackService) iin);
            }
            // A Proxy is built only when no local implementation was found, so in-process calls
            // skip marshalling.
            return new IBackService.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_sendMessage: {
                    // This throws if the token the Proxy wrote does not match DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    boolean _result = this.sendMessage(_arg0);
                    reply.writeNoException();
                    // The boolean travels as an int, and the Proxy reads any non-zero value as
                    // true.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
            }
            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IBackService {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }


            @Override
            public boolean sendMessage(String printMessage) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(printMessage);
                    mRemote.transact(Stub.TRANSACTION_sendMessage, _data, _reply, 0);
                    // This rethrows any exception the service side reported, before the result is
                    // read.
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
