/*
 * Robolectric shadow that swaps DeviceUtils' root and ADB probes for fixed answers wherever a test
 * names it in its Config shadows.
 */
package com.elmelin.chat.gp.ui.launch;

import com.blankj.utilcode.util.DeviceUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** A rooted phone (su found), with ADB off. */
@Implements(DeviceUtils.class)
public class ShadowRootedDevice {
    @Implementation
    protected static boolean isDeviceRooted() {
        return true;
    }

    @Implementation
    protected static boolean isAdbEnabled() {
        return false;
    }
}
