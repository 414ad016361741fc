/*
 * One click listener class serves several buttons; the action code fixed at construction selects
 * the handler. Codes 0 and 1 delegate to the intro page's privacy and terms handlers, and 2 to the
 * daily-reward handler. Code 3 opens the privacy link, and any other code opens the terms-of-use
 * link.
 */
package app.ui.listener;

import android.view.View;

import app.core.FeedbackHelper;

import com.elmelin.chat.gp.ui.iap.BtnBuyFragment;
import com.elmelin.chat.gp.ui.iap.SubscriptionActivity;
import com.elmelin.chat.gp.ui.intro.IntroPage1Fragment;

public final class ButtonClickListener implements View.OnClickListener {
    public final int action;

    public ButtonClickListener(int i) {
        this.action = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 to 3 each map to a fixed handler. Every other value, negatives included, falls
        // through to the terms-of-use link.
        switch (this.action) {
            case 0:
                IntroPage1Fragment.onPrivacyClick(view);
                return;
            case 1:
                IntroPage1Fragment.onTermsClick(view);
                return;
            case 2:
                BtnBuyFragment.onDailyRewardClick(view);
                return;
            case 3:
                int i = SubscriptionActivity.DEFAULT_VALUE;
                FeedbackHelper.openLink("https://app.example/privacy", true);
                return;
            default:
                int i2 = SubscriptionActivity.DEFAULT_VALUE;
                FeedbackHelper.openLink("https://app.example/termsofuse", true);
                return;
        }
    }
}
