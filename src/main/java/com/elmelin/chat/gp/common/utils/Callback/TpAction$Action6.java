package com.elmelin.chat.gp.common.utils.Callback;

/**
 * Callback that takes six values and returns nothing.
 */
public interface TpAction$Action6<T1, T2, T3, T4, T5, T6> {
    void Invoke(T1 first, T2 second, T3 third, T4 forth, T5 fifth, T6 six);
}
