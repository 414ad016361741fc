/*
 * Builds an ATSplashNativeView around a splash view and its ad data, then reports the outcome
 * through the listener's success or failure callback. Any Throwable during rendering becomes a
 * failure with a fixed message.
 */
package com.anythink.expressad.splash.render;

import android.content.Context;

import com.anythink.core.common.sdk.SdkContext;
import com.anythink.expressad.splash.listener.SplashRenderListener;
import com.anythink.expressad.splash.model.SplashAdInfo;
import com.anythink.expressad.splash.view.ATSplashNativeView;
import com.anythink.expressad.splash.view.ATSplashView;

public class SplashViewRenderer {
    public static void render(ATSplashView splashView, SplashAdInfo adInfo, SplashRenderListener listener) {
        Context context = splashView.getContext();
        // Fall back to the SDK's context when the view has none
        if(context == null) {
            context = SdkContext.getInstance().getContext();
        }

        try {
            // A Throwable from the constructor or from onRenderSuccess itself reaches the catch,
            // so a listener may get onRenderFailed after onRenderSuccess.
            listener.onRenderSuccess(new ATSplashNativeView(context, splashView, adInfo));
        }
        catch(Throwable unused_ex) {
            listener.onRenderFailed("View render error.");
        }
    }

    /**
     * Works like render but takes the context from the caller and checks the listener for null;
     * with no listener, the view is built and then dropped.
     */
    private static void renderWithContext(Context context, ATSplashView splashView, SplashAdInfo adInfo,
            SplashRenderListener listener) {
        try {
            ATSplashNativeView nativeView = new ATSplashNativeView(context, splashView, adInfo);
            if(listener != null) {
                listener.onRenderSuccess(nativeView);
                return;
            }
        }
        catch(Throwable unused_ex) {
            if(listener != null) {
                listener.onRenderFailed("View render error.");
            }
        }
    }
}
