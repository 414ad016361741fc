package com.applovin.impl;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.elmelin.chat.gp.server.model.GirlInfo;

import app.ad.launch.ActionDispatcher;
import app.chat.ads.ChatAdUtils;

/**
 * The app's image retry (kept in this package by the obfuscator): the girl's image failed from its
 * relative (asset) path, so it loads again from the absolute URL, this time without a further retry.
 */
public final class GirlImageRetry implements Runnable {
    public final FragmentActivity activity;
    public final GirlInfo girlInfo;
    public final GirlInfo.GirlImgType imgType;
    public final ImageView imageView;
    public final boolean flag;
    public final ActionDispatcher callback;

    public GirlImageRetry(FragmentActivity activity, GirlInfo girlInfo, GirlInfo.GirlImgType imgType,
            ImageView imageView, boolean flag, ActionDispatcher callback) {
        this.activity = activity;
        this.girlInfo = girlInfo;
        this.imgType = imgType;
        this.imageView = imageView;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public void run() {
        ChatAdUtils.INSTANCE.loadGirlImageInto(imageView, activity, imgType, girlInfo, callback, true, flag);
    }
}
