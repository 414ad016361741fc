/*
 * Supplies tN's seven listener setters and its boolean setter by storing each argument in its own
 * field, and leaves the remaining tN methods to subclasses.
 */
package com.bykv.vk.openvk.YFl.YFl.Sg.AlY;

// Holds the callbacks and flag set on a player.
public abstract class hct000i00000I0_2 implements tN {
    /**
     * There is one field per listener type. Calling a setter again replaces the earlier listener,
     * and passing null clears it.
     */
    public tN.wN hct0000i000000I;
    public tN.vc hct000i00000I;
    public tN.YFl hct000i00000I0;
    public tN.Sg hct000i00000iI;
    public tN.DSW hct000i0000i0I;
    public boolean hct000i0000iI;
    public tN.AlY hct000i0000iI0;
    public tN.tN_2 hct000i0000iiI;

    @Override
    public final void YFl(tN.wN listener) {
        this.hct0000i000000I = listener;
    }

    @Override
    public final void YFl(tN.Sg listener) {
        this.hct000i00000iI = listener;
    }

    @Override
    public final void YFl(tN.YFl listener) {
        this.hct000i00000I0 = listener;
    }

    @Override
    public final void YFl(tN.vc listener) {
        this.hct000i00000I = listener;
    }

    @Override
    public final void YFl(tN.tN_2 listener) {
        this.hct000i0000iiI = listener;
    }

    @Override
    public final void YFl(tN.AlY listener) {
        this.hct000i0000iI0 = listener;
    }

    @Override
    public final void YFl(tN.DSW listener) {
        this.hct000i0000i0I = listener;
    }

    @Override
    public final void YFl(boolean enabled) {
        this.hct000i0000iI = enabled;
    }
}
