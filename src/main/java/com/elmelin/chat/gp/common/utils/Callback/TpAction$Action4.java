package com.elmelin.chat.gp.common.utils.Callback;

/**
 * Callback that takes four values and returns nothing.
 */
public interface TpAction$Action4<T1, T2, T3, T4> {
    void Invoke(T1 first, T2 second, T3 third, T4 forth);
}
