/*
 * Static helpers that the ad screens call for layout: unit conversion, the navigation-bar size,
 * detaching a view, and immersive mode. Each works only through the Activity or Context passed in
 * and keeps no state of its own.
 */
package t.sdk.tp.tool;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * View helpers of the ad screens.
 */
public final class ViewUtil {

    public static int dpToPx(Context context, int dp) {
        // The float from applyDimension is cast, so it is truncated rather than rounded: 10 dp at
        // density 2.625 gives 26.25, returned as 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Height of the navigation bar, 0 when the system has none.
     */
    public static int navigationBarHeight(Context context) {
        Resources res = context.getResources();
        // getIdentifier returns 0 when the system has no such resource, which keeps
        // getDimensionPixelSize from a lookup that would fail.
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static void removeFromParent(View view) {
        // A null view, a view with no parent, or one whose parent isn't a ViewGroup is left as is.
        // Detaching the view first lets it be added to another parent.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static void setContentView(Activity activity, int layoutResId) {
        activity.setContentView(layoutResId);
    }

    /**
     * With focus the ad screen goes full screen, system bars hidden until swiped in.
     */
    public static void setImmersive(Activity activity, boolean hasFocus) {
        // Losing focus changes nothing; flags set earlier stay until something else clears them.
        if (hasFocus) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
