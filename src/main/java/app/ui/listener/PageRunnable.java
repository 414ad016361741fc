/*
 * Deferred step for an intro fragment captured at construction. Step 0 shows the next page; any
 * other value initialises the fragment's views.
 */
package app.ui.listener;

import com.elmelin.chat.gp.ui.intro.IntroPage2Fragment;

public final class PageRunnable implements Runnable {
    public final int step;
    public final IntroPage2Fragment IntroPage2Fragment;

    public PageRunnable(IntroPage2Fragment IntroPage2Fragment , int step) {
        this.step = step;
        this.IntroPage2Fragment = IntroPage2Fragment;
    }

    public final void run() {
        switch (this.step) {
            case 0:
                // The field shares its name with its class, and Java resolves the name to the
                // variable first, so these calls go through the field.
                IntroPage2Fragment.invokeShowNext(this.IntroPage2Fragment);
                return;
            default:
                IntroPage2Fragment.invokeInitViews(this.IntroPage2Fragment);
                return;
        }
    }
}
