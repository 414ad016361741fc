package com.google.firebase.remoteconfig.internal;

import android.app.Activity;
import android.view.ViewGroup;

import com.elmelin.chat.gp.common.utils.Callback.TpAction;
import com.elmelin.chat.gp.third.ad.core.AdManager;
import com.elmelin.chat.gp.third.ad.model.AdType;
import com.elmelin.chat.gp.third.iap.IapMgr;

import ad.action.ActionCallback;
import app.purchase.ProPurchaseManager;

/**
 * The app's merged callback (in a library package): kind picks the case, a..e are what its caller
 * captured.
 */
public final class hct000i00000iI_2 implements TpAction.Action<Object> {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final int kind;

    public hct000i00000iI_2(Object a, Object b, Object c, Object d, Object e, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.kind = kind;
    }

    @Override
    public void Invoke(Object value) {
        switch (kind) {
            case 5:
                // ChatAdUtils.showAdIfAvailable (activity, tag, type, ui type, container): the
                // native wasn't ready; once loaded it shows in the container.
                if (Boolean.TRUE.equals(value)) {
                    AdManager.getInstance().tryShowAd((String) b, (Activity) a, (AdType) c, (ViewGroup) e);
                }
                break;
            case 6:
                // A purchase waited for the store setup (manager, activity, source, product,
                // callback): once it is up the purchase goes on, else the callback gets false.
                if (Boolean.TRUE.equals(value)) {
                    ((ProPurchaseManager) a).purchase((Activity) b, (String) c, (IapMgr.ProductID) d, (ActionCallback) e);
                } else {
                    ((ActionCallback) e).Invoke(false);
                }
                break;
            default:
                break;
        }
    }
}
