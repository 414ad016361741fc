package com.applovin.mediation.nativeAds;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.elmelin.chat.gp.ui.chat.ChatActivity;

import app.ad.launch.ActionDispatcher;
import app.cyvavia.CyvaViaViewHolder2;
import app.girl.GirlInfoHolder;

/**
 * The app's own click listeners merged under this foreign name (R8): kind picks the case, target is
 * what the case captured.
 */
public final class hct0000i000000I_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public hct0000i000000I_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2:
                // An album photo: the tap goes to its content area (CyvaViaViewHolder2), whose
                // listener opens the viewer or the unlock dialog.
                ((CyvaViaViewHolder2) target).binding.contentLayout.performClick();
                break;
            case 6:
            case 7:
                // The close bar of the settings (6) or report (7) screen, or the daily reward's back
                // arrow (6): closes it as back does.
                ((com.elmelin.chat.gp.ui.base.ActivityBase<?>) target).onReady();
                break;
            case 8:
                // A chat-list row: the tap goes on to the row's avatar card (ActionDispatcher kind 16).
                ((ActionDispatcher) target).Invoke(view);
                break;
            case 9: {
                // A chat-list avatar card (GirlInfoHolder): opens the chat with that girl.
                Intent intent = new Intent(view.getContext(), ChatActivity.class);
                intent.putExtra("girlId", ((GirlInfoHolder) target).girlInfo.id);
                intent.putExtra("source", "ChatList");
                ActivityUtils.startActivity(intent);
                break;
            }
            case 11: {
                // The daily reward's sign button (DailyRewardActivity): a rewarded ad, whose reward
                // or failure DailyRewardCallback handles; with none ready, the no-ads prompt offers
                // the same tap again while one loads.
                com.elmelin.chat.gp.ui.main.DailyRewardActivity activity =
                        (com.elmelin.chat.gp.ui.main.DailyRewardActivity) target;
                app.main.DailyRewardCallback callback = new app.main.DailyRewardCallback(activity);
                com.elmelin.chat.gp.third.ad.core.AdManager ads = com.elmelin.chat.gp.third.ad.core.AdManager.getInstance();
                if (!ads.tryShowRewarded(activity, "DailySign", callback, callback)) {
                    app.chat.ads.ChatAdUtils.INSTANCE.showNoAdsPrompt(activity, "DailySign", () -> onClick(view));
                    ads.preload(activity);
                }
                break;
            }
            default:
                break;
        }
    }
}
