/*
 * Image view that plays frame animations. setImageResource loads a drawable, casts it to
 * AnimationDrawable and starts it. The loop flag decides whether the animation repeats or runs
 * once; it is read from XML and can be changed with setLoop.
 */
package com.elmelin.chat.gp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.ResourceUtils;
import com.elmelin.chat.gp.R;

public class FrameAnimView extends AppCompatImageView {
    public static final int DEFAULT_FLAGS = 0;
    public boolean loop;

    public FrameAnimView(Context context, AttributeSet attrs) {
        super(context,attrs,DEFAULT_FLAGS);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FrameAnimView,0,DEFAULT_FLAGS);
        try {
            // Index 0 of the FrameAnimView styleable; looping defaults to on when the attribute is
            // absent.
            loop = a.getBoolean(0, true);
        } finally {
            a.recycle();
        }
        post(() -> {
        });
    }

    @Override
    public void setImageResource(int resId) {
        setImageDrawable(ResourceUtils.getDrawable(resId));
        // The cast assumes the resource is an animation-list; any other drawable type throws
        // ClassCastException here.
        AnimationDrawable animationDrawable = (AnimationDrawable) getDrawable();
        if (animationDrawable != null) {
            // One-shot is the inverse of loop: with loop false, the animation plays once and stops
            // on its last frame.
            animationDrawable.setOneShot(!loop);
            animationDrawable.start();
        }
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        // Changes only the current drawable without restarting it; the next setImageResource also
        // reads the new flag.
        if (getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = ((AnimationDrawable) getDrawable());
            animationDrawable.setOneShot(!loop);
        }
    }
}
