package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.view.View;

/**
 * The app's touch listener (kind 1: the loading screen's progress bar). It eats every touch, so the
 * user can't drag the bar.
 */
public final class hct000i0000iiI_2 implements View.OnTouchListener {
    public final int kind;

    public hct000i0000iiI_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
