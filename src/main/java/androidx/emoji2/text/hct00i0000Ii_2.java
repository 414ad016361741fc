package androidx.emoji2.text;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import ad.reward.AdManager2;
import ad.reward.InterstitialAdHolder;
import adinfo.AdInfoConverter;
import ads.anythink.NativeAdHolder;
import app.ads.NativeCard;
import app.sdk.ad.topon.TopOnInterstitialNativeManager;
import com.elmelin.chat.gp.ui.iap.SubscriptionActivity;
import com.facebook.imageutils.hct000i00000I_2;
import t.sdk.tp.ad.IAdListener;
import t.sdk.tp.tool.ViewUtil;

/**
 * The app's merged Runnable (in a library package): kind picks what runs, owner and the two
 * objects are what its caller captured.
 */
public final class hct00i0000Ii_2 implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object first;
    public final Object second;

    public hct00i0000Ii_2(Object owner, int kind, Object first, Object second) {
        this.owner = owner;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8: {
                // The subscription screen's benefit pager (activity, its adapter, the handler),
                // stepped every 3 s; the loop ends with the screen.
                SubscriptionActivity activity = (SubscriptionActivity) owner;
                if (activity.isDestroyed()) {
                    break;
                }
                ViewPager2 pager = activity.getBinding().pager;
                // Posted before the move: the move's SETTLING drops this post in PageScrollListener
                // and its IDLE posts the next one; a move that scrolls nothing keeps this post.
                ((Handler) second).postDelayed(this, 3000);
                // After the last page it goes back to the first.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % ((RecyclerView.Adapter<?>) first).getItemCount(), true);
                break;
            }
            case 18: {
                // AdMob interstitial: its callback set, marked showing, shown.
                InterstitialAdHolder holder = ((AdManager2) owner).getAdState((String) first);
                if (holder == null || holder.interstitialAd == null) {
                    break;
                }
                holder.interstitialAd.setFullScreenContentCallback(holder.adCallback);
                holder.loading = true;
                holder.interstitialAd.show((Activity) second);
                break;
            }
            case 21: {
                // MAX native card: moved into the given container, if any, in place of what it
                // held, and made visible; a card not yet visible reports its impression to every
                // listener, as an interstitial does when displayed.
                NativeCard card = ((app.ads.AdManager) owner).getCard((String) first);
                if (card == null || card.adView == null) {
                    break;
                }
                ViewGroup container = (ViewGroup) second;
                if (container != null && card.container.getParent() != container) {
                    ViewUtil.removeFromParent(card.container);
                    container.removeAllViews();
                    container.addView(card.container);
                }
                if (card.adView.getVisibility() != View.VISIBLE) {
                    card.adView.setVisibility(View.VISIBLE);
                    for (Object l : card.listeners) {
                        ((IAdListener) l).OnAdImpression(card.adUnitId, hct000i00000I_2.maxReportInfo("", card.ad));
                    }
                }
                break;
            }
            case 22: {
                // TopOn MREC closed: torn down, then every listener told (with the ad last seen).
                NativeAdHolder holder = ((ads.anythink.AdManager) owner).findAdState((String) first, (String) second);
                if (holder == null) {
                    break;
                }
                NativeAdHolder.destroy(holder);
                for (Object l : holder.listeners) {
                    ((IAdListener) l).OnAdClose(holder.adKey, holder.adInfo == null ? null : AdInfoConverter.convert(holder.adInfo, true), false);
                }
                break;
            }
            case 27:
                TopOnInterstitialNativeManager.TopOnNativeAdSlot.startShow((TopOnInterstitialNativeManager.TopOnNativeAdSlot) owner, (Activity) first, (String) second);
                break;
            default:
                break;
        }
    }
}
