/*
 * Adapts a WithString callback so the string it receives goes to SecuritApi, together with the
 * stored result, context and next callback. Mode 0 routes the string to onEmulatorChecked, and any
 * other mode routes it to onGaidChecked.
 */
package security.check;

import android.content.Context;

import t.securit.api.SecuritApi;
import com.elmelin.chat.gp.third.safety.model.CheckEnvResult;
import t.securit.api.model.WithString;

public final class EnvCheckCallback implements WithString {
    public final int mode;
    public final CheckEnvResult result;
    public final Context context;
    public final WithString callback;

    public EnvCheckCallback(CheckEnvResult result, Context context, WithString callback, int mode) {
        this.mode = mode;
        this.result = result;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void Call(String value) {
        switch (mode){
            case 0:SecuritApi.onEmulatorChecked(result, context, callback, value);
                break;
            default:SecuritApi.onGaidChecked(result, context, callback, value);
        }
    }
}
