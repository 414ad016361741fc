/*
 * Holds the flags and emulator reason found by an environment check. @Keep stops the shrinker from
 * renaming the fields, so the JSON keys stay as written. Three flags have setters, and the rest
 * are set directly.
 */
package com.elmelin.chat.gp.third.safety.model;

import androidx.annotation.Keep;

/**
 * Findings of an environment check, sent as JSON with these field names.
 */
@Keep
public class CheckEnvResult {
    public boolean IsRooted;
    public boolean isOpenDebug;
    public boolean IsVpnOpen;
    public boolean IsGaidChanged;
    public boolean IsRunEmu;
    public String EmuCheckReason;
    public boolean IsRunVirtual;

    public void setRooted(boolean rooted) {
        IsRooted = rooted;
    }

    public void setOpenDebug(boolean openDebug) {
        isOpenDebug = openDebug;
    }

    public void setVpnOpen(boolean vpnOpen) {
        IsVpnOpen = vpnOpen;
    }
}
