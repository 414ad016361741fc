/*
 * Robolectric shadow for Purchases that counts every getOfferings call and passes it to the real
 * method only while silent is false. While silent, the callback is never called.
 */
package com.elmelin.chat.gp.ui.iap;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/** A store that can't be reached: while silent, an offerings request gets no answer at all. */
@Implements(Purchases.class)
public class ShadowSilentStore {
    /**
     * Static and shared by all Purchases instances, so SubscriptionTest sets it back to false
     * after each test.
     */
    public static boolean silent = true;
    public static int offeringRequests;

    @RealObject
    private Purchases real;

    @Implementation
    protected void getOfferings(ReceiveOfferingsCallback callback) {
        offeringRequests++;
        if (!silent) {
            // @Direct runs the original method body instead of this shadow, so the call does not
            // recurse.
            reflector(PurchasesReflector.class, real).getOfferings(callback);
        }
    }

    @ForType(Purchases.class)
    interface PurchasesReflector {
        @Direct
        void getOfferings(ReceiveOfferingsCallback callback);
    }
}
