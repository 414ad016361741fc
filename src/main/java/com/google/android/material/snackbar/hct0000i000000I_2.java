package com.google.android.material.snackbar;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.elmelin.chat.gp.common.utils.Callback.TpAction;
import com.elmelin.chat.gp.server.model.GirlInfo;
import com.elmelin.chat.gp.third.ad.core.AdManager;
import com.elmelin.chat.gp.ui.girl.CyvaViaFragment;
import com.elmelin.chat.gp.ui.girl.GirlAlbumActivity;

import app.cyvavia.CyvaViaLabel;
import app.cyvavia.CyvaViaViewHolder2;

/**
 * The app's own click listeners merged under this foreign name (R8): kind picks the case, first and
 * second are what the case captured.
 */
public final class hct0000i000000I_2 implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public hct0000i000000I_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                // An album photo that failed to load: (CyvaViaViewHolder2, CyvaViaLabel) loads it again.
                ((CyvaViaViewHolder2) first).bind((CyvaViaLabel) second);
                break;
            case 2: {
                // A settings row (root, SettingItem): runs the row's option with its type.
                app.ui.list.SettingItem item = (app.ui.list.SettingItem) second;
                item.option.Invoke(item.type);
                break;
            }
            case 3: {
                // The rate dialog's button (its binding, the dialog): five stars lead to the app's
                // store page and count as rated; fewer stars ask for feedback by mail.
                androidx.work.impl.model.DialogRateUsBinding rate = (androidx.work.impl.model.DialogRateUsBinding) first;
                if (rate.ratingBar.getRating() >= 5) {
                    app.core.PlayerDataStore.getInstance().putValue("KEY_HAS_RATED", true);
                    app.core.FeedbackHelper.openLink("market://details?id=" + com.blankj.utilcode.util.AppUtils.getAppPackageName(), false);
                } else {
                    app.core.FeedbackHelper.sendFeedbackEmail(app.config4.ProductConfigStore.store.get().config().contactEmail, "", "");
                }
                ((android.app.Dialog) second).dismiss();
                break;
            }
            case 8: {
                // The report's submit (ReportContentActivity, Ref.ObjectRef of the girl): with a
                // reason ticked, the loading spinner, then BackgroundTask 0 (thank-you toast and the
                // delete-user confirm); with none, a hint to pick one.
                com.elmelin.chat.gp.ui.setting.ReportContentActivity activity =
                        (com.elmelin.chat.gp.ui.setting.ReportContentActivity) first;
                android.widget.LinearLayout reasons = activity.getBinding().buttonRow;
                boolean checked = false;
                for (int i = 0; i < reasons.getChildCount(); i++) {
                    View child = reasons.getChildAt(i);
                    if (child instanceof android.widget.CompoundButton && ((android.widget.CompoundButton) child).isChecked()) {
                        checked = true;
                    }
                }
                if (!checked) {
                    com.blankj.utilcode.util.ToastUtils.showShort(com.elmelin.chat.gp.R.string.select_issue);
                    break;
                }
                app.core.LoadingDialog.show(activity);
                view.postDelayed(new app.ui.callbacks.BackgroundTask(0, activity, second), 1000L);
                break;
            }
            case 6: {
                // A card's album area: (GirlInfo, CyvaViaFragment.Type) opens the girl's album after
                // the "GirlAlbum_<Type>" ad, whether it shows or not.
                GirlInfo girlInfo = (GirlInfo) first;
                String source = ((CyvaViaFragment.Type) second).name();
                TpAction.ActionVoid open = () -> {
                    Intent intent = new Intent(ActivityUtils.getTopActivity(), GirlAlbumActivity.class);
                    intent.putExtra("girlId", girlInfo.id);
                    intent.putExtra("source", source);
                    ActivityUtils.startActivity(intent);
                };
                AdManager.getInstance().showAd(ActivityUtils.getTopActivity(), "GirlAlbum_" + source, open,
                        error -> open.Invoke());
                break;
            }
            case 7:
                // A product item's checkbox (SubscriptionActivity, ProductID): selects that plan.
                ((com.elmelin.chat.gp.ui.iap.SubscriptionActivity) first)
                        .selectProduct((com.elmelin.chat.gp.third.iap.IapMgr.ProductID) second);
                break;
            default:
                break;
        }
    }
}
