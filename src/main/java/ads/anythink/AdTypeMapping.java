/*
 * Builds a table indexed by TpAdType ordinal that gives each of seven ad types a fixed case number
 * from 1 to 7, so code can switch on these numbers rather than on the enum itself. Any constant
 * not listed keeps the default 0 in its slot.
 */
package ads.anythink;

import t.sdk.tp.logic.model.TpAdType;

// Ordinal lookup table for switches over TpAdType
public abstract class AdTypeMapping {

    public static final int[] $SwitchMap$t$sdk$tp$logic$model$TpAdType = new int[TpAdType.values().length];

    static {
        // Each assignment sits in its own try, so a constant missing from the TpAdType loaded at
        // runtime only leaves its slot at 0 and does not stop the class from initializing.
        try {
            $SwitchMap$t$sdk$tp$logic$model$TpAdType[TpAdType.Interstitial.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$t$sdk$tp$logic$model$TpAdType[TpAdType.Reward.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$t$sdk$tp$logic$model$TpAdType[TpAdType.AppOpen.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$t$sdk$tp$logic$model$TpAdType[TpAdType.Banner.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$t$sdk$tp$logic$model$TpAdType[TpAdType.MREC.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$t$sdk$tp$logic$model$TpAdType[TpAdType.InterstitialNative.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$t$sdk$tp$logic$model$TpAdType[TpAdType.NONE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
