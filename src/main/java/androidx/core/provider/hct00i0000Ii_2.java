package androidx.core.provider;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elmelin.chat.gp.ui.iap.SubscriptionActivity;

/**
 * The app's merged Runnable (kept in this package by the obfuscator): kind picks what runs, owner
 * and the two objects are what its caller captured. Kind 8 steps the subscription screen's benefit
 * pager (SubscriptionActivity, its adapter, the handler) every 3 s.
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
                SubscriptionActivity activity = (SubscriptionActivity) owner;
                // The loop ends with the screen.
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
            default:
                break;
        }
    }
}
