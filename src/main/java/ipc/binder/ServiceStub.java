/*
 * Service-side Binder base that registers itself under a descriptor and routes incoming calls by
 * stubType. Types 0 and 1 check the interface token on ordinary call codes and hand those calls to
 * dispatchTransaction or dispatchSecondaryTransaction respectively. Any other type leaves every
 * call to Binder.
 */
package ipc.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ServiceStub extends Binder implements IInterface {
    public final int stubType;

    public ServiceStub(String descriptor, int stubType) {
        this.stubType = stubType;
        // Registers this object for the descriptor, which getInterfaceDescriptor later returns for
        // the token check.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (stubType) {
            case 0:
                // Codes above LAST_CALL_TRANSACTION go to Binder first; unhandled ones still reach the dispatcher.
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    // Rejects a request whose token differs from this descriptor, which is the
                    // token RemoteProxy.obtainRequestParcel writes for the same interface.
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return dispatchTransaction(code, data, reply);
            case 1:
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return dispatchSecondaryTransaction(code, data, reply);
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply);

    public boolean dispatchSecondaryTransaction(int code, Parcel data, Parcel reply) {
        // Returns false, so a type 1 stub reports every call as unhandled unless a subclass
        // overrides this.
        return false;
    }
}
