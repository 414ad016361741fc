/*
 * Forwards a ViewPager's scroll progress to the dots indicator's OnPageChangeListenerHelper. Page
 * selection and scroll-state changes are received but ignored.
 */
package app.dots;

import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper;

/**
 * ViewPager滚动监听
 */
public final class PagerPageListener implements ViewPager.OnPageChangeListener {
    public final OnPageChangeListenerHelper owner;

    public PagerPageListener(OnPageChangeListenerHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The pixel offset is dropped. The helper works from the page index plus the 0-to-1
        // fraction, so a swipe halfway from page 2 to page 3 arrives as (2, 0.5).
        owner.onPageScrolled(position, positionOffset);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
    }
}
