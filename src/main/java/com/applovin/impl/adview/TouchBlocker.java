package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.view.View;

/**
 * The app's touch listener (kind 1: the loading screen's progress bar). It eats every touch, so the
 * user can't drag the bar.
 */
public final class TouchBlocker implements View.OnTouchListener {
    public final int kind;

    public TouchBlocker(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
