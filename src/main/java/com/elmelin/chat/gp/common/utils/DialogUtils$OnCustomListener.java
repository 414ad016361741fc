package com.elmelin.chat.gp.common.utils;

import android.app.Dialog;
import android.view.View;

public interface DialogUtils$OnCustomListener {
    /**
     * Receives the dialog together with a view so the caller can set up custom content.
     */
    void SetUpCustom(Dialog dialog, View view);
}
