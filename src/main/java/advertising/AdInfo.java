package advertising;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.io.IOException;

/**
 * The advertising id and its limit-ad-tracking flag, read from Google Play services' identifier
 * service through the raw binder ({@link AdvertisingIdInterface}).
 */
public final class AdInfo {
    /** The advertising id. */
    public final String hct000i00000iI;
    /** Whether the user limits ad tracking. */
    public final boolean hct0000i000000I_3;

    public AdInfo(String id, boolean limitAdTracking) {
        this.hct000i00000iI = id;
        this.hct0000i000000I_3 = limitAdTracking;
    }

    /**
     * Binds to the identifier service and asks it; off the main thread only. Throws when Play
     * services (or the Play store) is missing or the service can't be bound.
     */
    public static AdInfo fetch(Context context) throws Exception {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        }
        context.getPackageManager().getPackageInfo("com.android.vending", 0);
        ServiceBinderConnection connection = new ServiceBinderConnection();
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            context.unbindService(connection);
            throw new IOException("Google Play connection failed");
        }
        try {
            AdvertisingIdInterface service = new AdvertisingIdInterface();
            service.remote = connection.getBinder();
            return new AdInfo(service.getAdvertisingId(), service.isLimitAdTrackingEnabled());
        } finally {
            context.unbindService(connection);
        }
    }
}
