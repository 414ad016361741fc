/*
 * Adapts both TpAction callback shapes to a GirlDetailOpener by scheduling the opener on the UI
 * thread 300 ms later rather than running it at once.
 */
package dispatch;

import com.applovin.impl.GirlDetailOpener;
import com.blankj.utilcode.util.ThreadUtils;
import com.elmelin.chat.gp.common.utils.Callback.TpAction;

public final class ActionCallback implements TpAction.ActionVoid, TpAction.Action<String> {
    public final GirlDetailOpener delegate;

    public ActionCallback(GirlDetailOpener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void Invoke() {
        ThreadUtils.runOnUiThreadDelayed(new DelayedRunnable(delegate, 0), 300L);
    }

    @Override
    public final void Invoke(String arg) {
        // The String argument is ignored; only the kind passed to DelayedRunnable differs from the
        // no-argument path.
        ThreadUtils.runOnUiThreadDelayed(new DelayedRunnable(delegate, 1), 300L);
    }

}
