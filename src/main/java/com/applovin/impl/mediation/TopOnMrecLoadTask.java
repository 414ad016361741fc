/*
 * Runs a task chosen by kind. Kind 4 starts a TopOn native (MREC) ad request for a key and
 * placement, and owner must then be an AdManager. The holder is found by key and extra and stored
 * under their joined string, so later loads for the same pair reuse its listeners and its
 * ATNative. Any other kind does nothing.
 */
package com.applovin.impl.mediation;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.nativead.api.ATNative;

import java.util.ArrayList;

import ads.anythink.AdManager;
import ads.anythink.NativeAdHolder;
import ads.anythink.NativeAdListener;
import t.sdk.tp.ad.IAdListener;

/**
 * The app's merged Runnable (in a library package), run on the UI thread: kind picks what runs,
 * the other arguments are what its caller captured.
 */
public final class TopOnMrecLoadTask implements Runnable {
    public final Object owner;
    public final String customDataJson;
    public final String key;
    public final String extra;
    public final Activity activity;
    public final IAdListener listener;
    public final ViewGroup container;
    public final int kind;

    public TopOnMrecLoadTask(Object owner, String customDataJson, String key, String extra, Activity activity, IAdListener listener, ViewGroup container, int kind) {
        this.owner = owner;
        this.customDataJson = customDataJson;
        this.key = key;
        this.extra = extra;
        this.activity = activity;
        this.listener = listener;
        this.container = container;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4: {
                // TopOn MREC load: one holder per key and placement (its first listener kept),
                // marked loading, then the native request.
                AdManager manager = (AdManager) owner;
                // If a holder already exists, it is reused and this call's listener is not added,
                // so the holder's first listener keeps getting the callbacks.
                NativeAdHolder holder = manager.findAdState(key, extra);
                if (holder == null) {
                    holder = new NativeAdHolder();
                    holder.adKey = key;
                    holder.listeners = new ArrayList();
                    holder.listeners.add(listener);
                    holder.listener = new NativeAdListener(holder);
                    // The map key is key followed by extra; for example, key "k1" and extra "p"
                    // are stored as "k1p".
                    manager.AdStates.put(key + extra, holder);
                }
                // This flag is set on every load, whether the holder is new or reused.
                holder.isShowing = true;
                for (Object l : holder.listeners) {
                    ((IAdListener) l).OnAdGroupLoadStart(key);
                }
                // An ATNative is created only once per holder, and each later load sends a new
                // request through that same instance.
                if (holder.atNative == null) {
                    holder.atNative = new ATNative(activity, key, holder.listener);
                }
                holder.atNative.makeAdRequest();
                break;
            }
            default:
                break;
        }
    }
}
