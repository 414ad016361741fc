/*
 * Sets up a media player for the owner the first time this task finds none. It creates an
 * AndroidMediaPlayer and stores it through the owner's static accessors. It then registers the
 * owner as each of seven listener types, calls tN(false) on the player and finishes with Sg(owner,
 * false). If a player already exists, run does nothing.
 */
package com.bykv.vk.openvk.YFl.YFl.Sg.AlY;

import media.player.AndroidMediaPlayer;

public final class hct0000i000000I_2 implements Runnable {
    public final hct000i00000iI_2 hct0000i000000I;

    public hct0000i000000I_2(hct000i00000iI_2 player) {
        this.hct0000i000000I = player;
    }

    // Creates the player once and registers the owner as all of its callbacks.
    @Override
    public final void run() {
        hct000i00000iI_2 player = this.hct0000i000000I;
        if (hct000i00000iI_2.YFl(player) == null) {
            try {
                hct000i00000iI_2.YFl(player, new AndroidMediaPlayer());
            } catch (Throwable th) {
                th.getMessage();
            }
            if (hct000i00000iI_2.YFl(player) != null) {
                hct000i00000iI_2.YFl(player);
                hct000i00000iI_2.YFl(player, "0");
                // The owner must implement all seven callback interfaces, or these casts throw
                // ClassCastException.
                hct000i00000iI_2.YFl(player).YFl((tN.wN) player);
                hct000i00000iI_2.YFl(player).YFl((tN.Sg) player);
                hct000i00000iI_2.YFl(player).YFl((tN.tN_2) player);
                hct000i00000iI_2.YFl(player).YFl((tN.YFl) player);
                hct000i00000iI_2.YFl(player).YFl((tN.vc) player);
                hct000i00000iI_2.YFl(player).YFl((tN.AlY) player);
                hct000i00000iI_2.YFl(player).YFl((tN.DSW) player);
                // Errors from tN(false) are ignored so that the closing Sg call still runs.
                try {
                    hct000i00000iI_2.YFl(player).tN(false);
                } catch (Throwable ignored) {
                }
                hct000i00000iI_2.Sg(player, false);
            }
        }
    }
}
