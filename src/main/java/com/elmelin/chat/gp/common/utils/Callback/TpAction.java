/*
 * Groups callback interfaces that differ only in arity: ActionVoid takes nothing, Action through
 * Action6 take one to six typed arguments and return nothing, and Func1 takes nothing and returns
 * a value.
 */
package com.elmelin.chat.gp.common.utils.Callback;

public final class TpAction {
    /**
     * The private constructor keeps this holder from being instantiated.
     */
    private TpAction() {
    }

    public interface Action<T> {
        void Invoke(T value);
    }

    public interface Action2<T1, T2> {
        void Invoke(T1 value, T2 result);
    }

    public interface Action3<T1, T2, T3> {
        void Invoke(T1 value, T2 info, T3 data);
    }

    public interface Action4<T1, T2, T3, T4> {
        void Invoke(T1 first, T2 second, T3 third, T4 forth);
    }

    public interface Action5<T1, T2, T3, T4, T5> {
        void Invoke(T1 first, T2 second, T3 third, T4 forth, T5 fifth);
    }

    public interface Action6<T1, T2, T3, T4, T5, T6> {
        void Invoke(T1 first, T2 second, T3 third, T4 forth, T5 fifth, T6 six);
    }

    public interface ActionVoid {
        void Invoke();
    }

    public interface Func1<K> {
        K Invoke();
    }
}
