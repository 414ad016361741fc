package t.sdk.tp.ad;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * One ad network's model for one ad type. key is the ad unit, extra the loader's placement name.
 */
public interface iAdModel {
    void LoadAD(Activity activity, String key, String extra, String customDataJson, ViewGroup container, IAdListener listener);

    void ShowAD(Activity activity, String key, String extra, ViewGroup container);

    void CloseAD(String key, String extra);

    boolean IsADLoading(String key, String extra);

    boolean IsAdLoaded(String key, String extra);

    boolean IsAdShowing(String key, String extra);
}
