/*
 * Adapts two- and three-argument callbacks onto an AdUnlockCallback and ignores their arguments.
 * The two-argument form reports true and the three-argument form reports false.
 */
package com.elmelin.chat.gp.third.ad.core;

import com.elmelin.chat.gp.common.utils.Callback.TpAction;

import app.ad.launch.AdUnlockCallback;

public final class BoolCallbackAdapter implements TpAction.Action2, TpAction.Action3 {
    /**
     * May be null, in which case both Invoke methods do nothing.
     */
    public final AdUnlockCallback callback;

    public BoolCallbackAdapter(AdUnlockCallback adUnlockCallback) {
        this.callback = adUnlockCallback;
    }

    public void Invoke(Object obj, Object obj2) {
        AdUnlockCallback adUnlockCallback = this.callback;
        if (adUnlockCallback != null) {
            adUnlockCallback.Invoke(true);
        }
    }

    public void Invoke(Object obj, Object obj2, Object obj3) {
        AdUnlockCallback adUnlockCallback = this.callback;
        if (adUnlockCallback != null) {
            adUnlockCallback.Invoke(false);
        }
    }
}
