/*
 * Client-side Binder proxy base. Callers get a request Parcel from obtainRequestParcel, which
 * writes the interface descriptor first, then fill it and hand it to one of the transact methods
 * along with a call code. Every transact method recycles the request parcel, sends it with flags 0
 * and rethrows any exception written into the reply.
 */
package ipc.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteProxy implements IInterface {
    public final int proxyType;
    public final IBinder remote;
    public final String descriptor;

    public RemoteProxy(IBinder remote, String descriptor, int proxyType) {
        this.proxyType = proxyType;
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    /**
     * Both parcels are recycled here, and any exception, checked or not, escapes unchecked through
     * rethrowUnchecked, so callers need no throws clause.
     */
    public void transactVoid(Parcel data, int code) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                remote.transact(code, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // The caller owns the returned reply and must recycle it.
    public Parcel transactForReply(Parcel data, int code) throws RemoteException {
        // The reply is recycled here only for a RuntimeException; on success it is returned after
        // readException has consumed its exception header.
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    public Parcel obtainRequestParcel() {
        Parcel p = Parcel.obtain();
        p.writeInterfaceToken(descriptor);
        return p;
    }

    public Parcel transactForResult(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    /**
     * Waits for and checks the reply like the other methods, then discards it.
     */
    public void transactOneWay(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast to T lets any Throwable be thrown without a throws clause; the method
        // never returns normally, and its return type only lets callers write throw.
        throw (T) thrown;
    }
}
