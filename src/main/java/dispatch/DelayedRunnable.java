package dispatch;

import com.applovin.impl.hct00i00I_2;

public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final hct00i00I_2 target;

    public DelayedRunnable(hct00i00I_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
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
