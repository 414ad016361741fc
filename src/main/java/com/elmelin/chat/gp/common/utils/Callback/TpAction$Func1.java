package com.elmelin.chat.gp.common.utils.Callback;

/**
 * Takes no arguments and returns a value of type K.
 */
public interface TpAction$Func1<K> {
    K Invoke();
}
