package com.elmelin.chat.gp.common.utils.Callback;

/**
 * Callback that takes two values and returns nothing.
 */
public interface TpAction$Action2<T1, T2> {
    void Invoke(T1 value, T2 result);
}
