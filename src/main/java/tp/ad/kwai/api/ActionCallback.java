/*
 * Adapts one TpAction.Action to two callback shapes: Invoke(Object) casts its data to Boolean and
 * passes it to KwaiSDK.forwardInitResult, while Invoke(boolean, String) passes a network result
 * and body to KwaiSDK.forwardCountryResult.
 */
package tp.ad.kwai.api;

import com.elmelin.chat.gp.common.utils.Callback.TpAction;
import tp.ad.kwai.utils.NetworkUtils;

public final class ActionCallback implements TpAction.Action, NetworkUtils.ResAction {
    public final TpAction.Action action;

    public ActionCallback(final TpAction.Action action) {
        this.action = action;
    }

    @Override
    public void Invoke(final Object data) {
        final Boolean success = (Boolean) data;
        KwaiSDK.forwardInitResult(action, success);
    }

    @Override
    public void Invoke(final boolean success, final String data2) {
        KwaiSDK.forwardCountryResult(action, success, data2);
    }
}
