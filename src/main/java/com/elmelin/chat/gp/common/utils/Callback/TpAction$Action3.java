package com.elmelin.chat.gp.common.utils.Callback;

/**
 * Callback that takes three values and returns nothing.
 */
public interface TpAction$Action3<T1, T2, T3> {
    void Invoke(T1 value, T2 info, T3 data);
}
