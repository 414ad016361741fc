package com.elmelin.chat.gp.ui.girl;

import com.blankj.utilcode.util.DeviceUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The test device: a phone that is not rooted and has ADB off. The host running the tests has
 * /usr/bin/su, which blankj's root check would take for a rooted phone.
 */
@Implements(DeviceUtils.class)
public class ShadowSafeDevice {
    @Implementation
    protected static boolean isDeviceRooted() {
        return false;
    }

    @Implementation
    protected static boolean isAdbEnabled() {
        return false;
    }
}
