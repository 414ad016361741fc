/*
 * Calls an advertising-ID binder service through hand-written Parcel transactions over the remote
 * IBinder, which must be set before either method runs. Each call writes the interface token,
 * sends a fixed transaction code, rethrows any exception the service reported, and then reads the
 * reply.
 */
package advertising;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdInterface implements IInterface {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    public final String getAdvertisingId() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            // Code 1 selects the ID query; the final 0 makes the call synchronous, so this blocks
            // until the reply arrives.
            this.remote.transact(1, _data, _reply, 0);
            _reply.readException();
            return _reply.readString();
        } finally {
            // Recycling in finally returns both parcels to the pool even when transact or
            // readException throws.
            _reply.recycle();
            _data.recycle();
        }
    }

    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            // Besides the token, this query sends the int 1 before calling transaction code 2.
            _data.writeInt(1);
            this.remote.transact(2, _data, _reply, 0);
            _reply.readException();
            // Any nonzero reply counts as true.
            return _reply.readInt() != 0;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}
