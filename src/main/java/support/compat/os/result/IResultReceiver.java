/*
 * Defines a one-method Binder interface that delivers a result code and an optional Bundle. Stub
 * is the receiving side and Proxy is the sending side. asInterface returns the local Stub when one
 * is registered for the binder and otherwise wraps the binder in a Proxy. Proxy.send writes the
 * descriptor, the code, a presence flag and the Bundle into a Parcel, and Stub.onTransact reads
 * them back in that order before calling send.
 */
package support.compat.os.result;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
    void send(int resultCode, Bundle resultData) throws RemoteException;

    public static abstract class Stub extends Binder implements IResultReceiver {
        public Stub() {
            // Registers this object under the descriptor string, so queryLocalInterface with the
            // same string finds it and in-process callers skip parceling.
            attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

        public static IResultReceiver asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            // When no local IResultReceiver is registered under the descriptor, calls go through a
            // Proxy that transacts on the binder.
            if (!(localInterface instanceof IResultReceiver)) {
                return new Proxy(binder);
            }
            return (IResultReceiver) localInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The first call code is send, matching the code the Proxy passes to transact.
            if (code != IBinder.FIRST_CALL_TRANSACTION) {
                if (code != IBinder.INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                // INTERFACE_TRANSACTION asks for the descriptor; the reply tells the caller which
                // interface this binder implements.
                reply.writeString("android.support.v4.os.IResultReceiver");
                return true;
            }
            data.enforceInterface("android.support.v4.os.IResultReceiver");
            // Reads in the order Proxy.send wrote: the result code, then a flag that is 1 when a
            // Bundle follows and 0 for a null Bundle.
            send(data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
            return true;
        }

        private static class Proxy implements IResultReceiver {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void send(int resultCode, Bundle resultData) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.v4.os.IResultReceiver");
                    data.writeInt(resultCode);
                    if (resultData != null) {
                        data.writeInt(1);
                        resultData.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // FLAG_ONEWAY makes the call return without waiting for the receiver, which is
                    // why reply is null. The finally block recycles the Parcel even if transact
                    // throws.
                    this.remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
