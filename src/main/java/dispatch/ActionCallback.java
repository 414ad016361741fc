package dispatch;

import com.applovin.impl.hct00i00I_2;
import com.blankj.utilcode.util.ThreadUtils;
import com.elmelin.chat.gp.common.utils.Callback.TpAction;

public final class ActionCallback implements TpAction.ActionVoid, TpAction.Action<String> {
    public final hct00i00I_2 delegate;

    public ActionCallback(hct00i00I_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void Invoke() {
        ThreadUtils.runOnUiThreadDelayed(new DelayedRunnable(delegate, 0), 300L);
    }

    @Override
    public final void Invoke(String arg) {
        ThreadUtils.runOnUiThreadDelayed(new DelayedRunnable(delegate, 1), 300L);
    }

}
