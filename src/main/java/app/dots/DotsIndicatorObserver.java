/*
 * Keeps a dots indicator in step with a RecyclerView adapter: once registered as the adapter's
 * observer, a whole-dataset change makes the indicator rebuild its dots.
 */
package app.dots;

import androidx.recyclerview.widget.RecyclerView;

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;

/**
 * Dots指示器监视器
 */
public final class DotsIndicatorObserver extends RecyclerView.AdapterDataObserver {
    public final BaseDotsIndicator dotsIndicator;

    public DotsIndicatorObserver(BaseDotsIndicator dotsIndicator) {
        this.dotsIndicator = dotsIndicator;
    }

    /**
     * Range notifications fall through to AdapterDataObserver's empty defaults, so only this
     * callback triggers a refresh.
     */
    @Override
    public final void onChanged() {
        dotsIndicator.refreshDots();
    }
}
