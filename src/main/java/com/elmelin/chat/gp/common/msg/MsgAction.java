/*
 * Single-method callback that receives an optional payload, which may be null.
 */
package com.elmelin.chat.gp.common.msg;

import androidx.annotation.Nullable;

public interface MsgAction {
    void Invoke(@Nullable Object object);
}
