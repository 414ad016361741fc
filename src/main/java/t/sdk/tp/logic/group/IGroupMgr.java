/*
 * Declares an ad group contract: Load for a group ID and price into a container, check isLoaded,
 * Show in a parent view, Close, and report through an ITpAdListener.
 */
package t.sdk.tp.logic.group;

import android.app.Activity;
import android.view.ViewGroup;

import app.ad.group.AdGroup;

import t.sdk.api.ITpAdListener;
import t.sdk.api.PriceInfo;

public interface IGroupMgr {
    void Load(Activity activity, ViewGroup adsContainers, String GroupID, PriceInfo priceInfo);

    boolean isLoaded();

    void Show(Activity activity, ViewGroup parentView);

    void Close(Activity activity);

    void SetListener(ITpAdListener tpAdListener);

    boolean isAdShowing();

    AdGroup GetLoadedMVP();
}
