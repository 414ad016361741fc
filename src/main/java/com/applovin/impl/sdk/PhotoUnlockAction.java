package com.applovin.impl.sdk;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.hct00i0000iII_2;

import com.elmelin.chat.gp.common.utils.Callback.TpAction;
import com.elmelin.chat.gp.server.model.GirlInfo;

import app.chat.ads.ChatAdUtils;

/**
 * The app's photo-unlock action (kept in this package by the obfuscator): asks for the rewarded
 * unlock of the girl's photo again (ChatAdUtils.unlockPhoto), e.g. from the no-ads prompt's retry.
 */
public final class PhotoUnlockAction implements TpAction.ActionVoid {
    public final FragmentActivity activity;
    public final GirlInfo girlInfo;
    public final String photoUrl;
    public final hct00i0000iII_2 callback;

    public PhotoUnlockAction(FragmentActivity activity, GirlInfo girlInfo, String photoUrl, hct00i0000iII_2 callback) {
        this.activity = activity;
        this.girlInfo = girlInfo;
        this.photoUrl = photoUrl;
        this.callback = callback;
    }

    @Override
    public void Invoke() {
        ChatAdUtils.INSTANCE.unlockPhoto(activity, girlInfo, photoUrl, callback);
    }
}
