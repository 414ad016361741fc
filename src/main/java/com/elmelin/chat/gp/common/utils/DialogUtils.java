/*
 * Holds two dialog kinds, YesNo and Yes, and a hook that gets a dialog and its view for custom
 * setup.
 */
package com.elmelin.chat.gp.common.utils;

import android.app.Dialog;
import android.view.View;

public final class DialogUtils {
    private DialogUtils() {
    }

    public enum DialogType {
        YesNo,
        Yes
    }

    public interface OnCustomListener {
        void SetUpCustom(Dialog dialog, View view);
    }
}
