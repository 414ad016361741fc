/*
 * Plain holder for an ad request: action, ad type, host activity, container view, native UI style,
 * text and message action. It has no constructor or logic, so every field stays null until
 * assigned.
 */
package app.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.elmelin.chat.gp.common.msg.impl.MsgAD;
import com.elmelin.chat.gp.common.utils.Callback.TpAction;
import com.elmelin.chat.gp.third.ad.model.AdType;
import com.elmelin.chat.gp.third.ad.model.NativeAdUIType;

import Analytics.EventTracker;

public final class AdItem extends EventTracker {
    public TpAction.Action tpAction;
    public AdType adType;
    public Activity activity;
    public ViewGroup container;
    public NativeAdUIType nativeAdUiType;
    public String text;
    public MsgAD.Action msgAction;
}
