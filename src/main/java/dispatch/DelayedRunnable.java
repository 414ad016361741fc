/*
 * Runnable that calls Invoke on its GirlDetailOpener when run.
 */
package dispatch;

import com.applovin.impl.GirlDetailOpener;

public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final GirlDetailOpener target;

    public DelayedRunnable(GirlDetailOpener target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Both branches make the same call, so kind does not change behavior.
        switch (kind) {
            case 0:
                target.Invoke();
                break;
            default:
                target.Invoke();
                break;
        }
    }
}
