/*
 * Pauses a Handler-posted runnable while a ViewPager2 is being dragged or is settling, and posts
 * it again 3 seconds after the pager goes idle.
 */
package paging;

import android.os.Handler;

import androidx.emoji2.text.hct00i0000Ii_2;

import androidx.viewpager2.widget.ViewPager2;

public final class PageScrollListener extends ViewPager2.OnPageChangeCallback {
    public final Handler handler;
    public final hct00i0000Ii_2 runnable;

    public PageScrollListener(Handler handler, hct00i0000Ii_2 runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        final hct00i0000Ii_2 r = runnable;
        final Handler h = handler;
        // States 0, 1 and 2 are ViewPager2's idle, dragging and settling states.
        switch (state) {
            case 0:
                // postDelayed does not clear earlier posts, so repeated idle events can queue the
                // runnable more than once.
                h.postDelayed(r, 3000L);
                break;
            case 1:
                h.removeCallbacks(r);
                break;
            case 2:
                h.removeCallbacks(r);
                break;
        }
    }

}
