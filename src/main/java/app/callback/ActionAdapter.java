/*
 * Wraps a parameterless callback so it can serve as either a no-argument or a one-argument
 * TpAction. Both Invoke overloads call it the same way, and the passed object is ignored.
 */
package app.callback;

import com.google.android.material.sidesheet.hct000i00000iI_2;
import com.elmelin.chat.gp.common.utils.Callback.TpAction;

public final class ActionAdapter implements TpAction.ActionVoid, TpAction.Action {
	public final hct000i00000iI_2 callback;

	public ActionAdapter(hct000i00000iI_2 callback) {
		this.callback = callback;
	}

	@Override
	public void Invoke() {
		this.callback.Invoke();
	}

	@Override
	public void Invoke(Object o) {
		this.callback.Invoke();
	}
}
