package com.elmelin.chat.gp.common.utils.Callback;

/**
 * Callback that takes one value of type T and returns nothing.
 */
public interface TpAction$Action<T> {
    void Invoke(T value);
}
