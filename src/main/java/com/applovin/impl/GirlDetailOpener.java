/*
 * Starts GirlDetailActivity with the girl's id and source as extras, using a scene transition
 * where each view in the list is a shared element under its own transition name. The constructor
 * only stores the values; the work happens in Invoke.
 */
package com.applovin.impl;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.elmelin.chat.gp.common.utils.Callback.TpAction;
import com.elmelin.chat.gp.ui.girl.GirlDetailActivity;

import java.util.List;

/**
 * The app's detail opener (kept in this package by the obfuscator): starts GirlDetailActivity for
 * the girl, with each view a shared element under its transition name.
 */
public final class GirlDetailOpener implements TpAction.ActionVoid {
    public final int girlId;
    public final String source;
    public final List<View> views;
    public final Activity activity;

    public GirlDetailOpener(int girlId, String source, List<View> views, Activity activity) {
        this.girlId = girlId;
        this.source = source;
        this.views = views;
        this.activity = activity;
    }

    @Override
    public void Invoke() {
        Intent intent = new Intent(activity, GirlDetailActivity.class);
        intent.putExtra("girlId", girlId);
        intent.putExtra("source", source);
        @SuppressWarnings("unchecked")
        Pair<View, String>[] pairs = new Pair[views.size()];
        for (int i = 0; i < pairs.length; i++) {
            View view = views.get(i);
            // Each view is paired with its own transition name, which a view on the detail screen
            // has to match for the shared element to animate across.
            pairs[i] = Pair.create(view, view.getTransitionName());
        }
        // The options bundle carries the pairs, so the activity starts with the shared-element
        // transition.
        ActivityCompat.startActivity(activity, intent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs).toBundle());
    }
}
