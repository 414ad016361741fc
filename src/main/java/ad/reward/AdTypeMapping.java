/*
 * Gives each TpAdType constant a fixed case number from 1 to 6, indexed by its ordinal, so a
 * switch can branch on the array entry; any constant not listed keeps 0.
 */
package ad.reward;

import t.sdk.tp.logic.model.TpAdType;

// Ordinal lookup table for switches over TpAdType.
public abstract class AdTypeMapping {
    public static final int[] $SwitchMap$t$sdk$tp$logic$model$TpAdType = new int[TpAdType.values().length];

    static {
        // Each assignment sits in its own try, so a constant missing from TpAdType at run time,
        // which raises NoSuchFieldError, skips only its own slot.
        try {
            $SwitchMap$t$sdk$tp$logic$model$TpAdType[TpAdType.InterstitialNative.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$t$sdk$tp$logic$model$TpAdType[TpAdType.MREC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$t$sdk$tp$logic$model$TpAdType[TpAdType.AppOpen.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$t$sdk$tp$logic$model$TpAdType[TpAdType.Interstitial.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$t$sdk$tp$logic$model$TpAdType[TpAdType.Reward.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$t$sdk$tp$logic$model$TpAdType[TpAdType.Banner.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
