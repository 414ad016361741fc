/*
 * Declares the operations of a media player. They cover choosing a data source from a string,
 * FileDescriptor or binding, attaching a Surface or SurfaceHolder, seeking, and reading two long
 * values. The interface also registers seven kinds of callback, each of which receives the player.
 * Most operations are declared to throw Throwable, so callers must catch it; the listener setters
 * and a few getters do not throw.
 */
package com.bykv.vk.openvk.YFl.YFl.Sg.AlY;

import android.view.Surface;
import android.view.SurfaceHolder;

import ads.AdFlags;
import binding.ChatActivityBinding;

import java.io.FileDescriptor;

public interface tN {
    void AlY(boolean enabled) throws Throwable;

    void DSW() throws Throwable;

    int GA();

    long NjR() throws Throwable;

    void Sg(boolean enabled) throws Throwable;

    void YFl(long position, int mode) throws Throwable;

    void YFl(Surface surface) throws Throwable;

    void YFl(SurfaceHolder holder) throws Throwable;

    /**
     * There is one setter per callback type, so an object implementing several callback interfaces
     * must be registered once for each type.
     */
    void YFl(AlY listener);

    void YFl(DSW listener);

    void YFl(Sg listener);

    void YFl(YFl listener);

    void YFl(tN_2 listener);

    void YFl(vc listener);

    void YFl(wN listener);

    void YFl(ChatActivityBinding binding) throws Throwable;

    void YFl(AdFlags flags);

    void YFl(FileDescriptor fd) throws Throwable;

    void YFl(String source) throws Throwable;

    void YFl(boolean enabled);

    void YoT() throws Throwable;

    void eT() throws Throwable;

    long nc() throws Throwable;

    int pDU();

    void qsH();

    void tN(boolean enabled) throws Throwable;

    void vc() throws Throwable;

    void wN() throws Throwable;

    /**
     * AlY and tN_2 have the same shape, a player plus two ints returning a boolean, but they are
     * distinct types and are registered separately.
     */
    interface AlY {
        boolean Sg(tN player, int what, int extra);
    }

    interface tN_2 {
        boolean YFl(tN player, int what, int extra);
    }

    /**
     * DSW receives the player and four int values in a single call.
     */
    interface DSW {
        void YFl(tN player, int first, int second, int third, int fourth);
    }

    interface vc {
        void tN(tN player);
    }

    interface YFl {
        void YFl(tN player, int value);
    }

    interface Sg {
        void YFl(tN player);
    }

    interface wN {
        void Sg(tN player);
    }
}
