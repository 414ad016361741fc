package com.elmelin.chat.gp.common.utils.Callback;

/**
 * Callback that takes no arguments and returns nothing.
 */
public interface TpAction$ActionVoid {
    void Invoke();
}
