/*
 * Handles the close button of a native ad kept in a NativeAdHolder: it tears the holder down first
 * and then tells each of the holder's listeners that the ad closed.
 */
package ads.anythink;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;

import java.util.ArrayList;
import java.util.Iterator;

import adinfo.AdInfoConverter;
import app.util.LogHelper;
import t.sdk.tp.ad.IAdListener;

public final class AnythinkDislikeListener extends ATNativeDislikeListener {

    public final NativeAdHolder holder;

    public AnythinkDislikeListener(NativeAdHolder main) {
        this.holder = main;

    }

    @Override
    public final void onAdCloseButtonClick(ATNativeAdView adView, ATAdInfo adInfo) {
        // When the callback brings no ad info, the info last stored on the holder by the click or
        // impression callbacks is used; if that is null too, listeners receive null.
        if (adInfo == null) {
            adInfo = holder.adInfo;
        }

        LogHelper.logWithTopActivity("onMrecClose:" + holder.adKey);
        NativeAdHolder.destroy(holder);
        ArrayList listeners = holder.listeners;
        Iterator iterator = listeners.iterator();
        while (true) {
            if (iterator.hasNext()) {
                Object item = iterator.next();
                ((IAdListener) item).OnAdClose(holder.adKey, adInfo == null ? null : AdInfoConverter.convert(adInfo, true), false);
            } else {
                return;
            }
        }
    }
}
