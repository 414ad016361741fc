package com.elmelin.chat.gp.common.utils.Callback;

/**
 * Callback that takes five values and returns nothing.
 */
public interface TpAction$Action5<T1, T2, T3, T4, T5> {
    void Invoke(T1 first, T2 second, T3 third, T4 forth, T5 fifth);
}
