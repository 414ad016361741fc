/*
 * Maps push kinds to fixed integer codes and back, through a lookup table built once when the enum
 * class initialises.
 */
package com.elmelin.chat.gp.push.core;

import java.util.HashMap;
import java.util.Map;

public enum PushType {
    AppExit(1),
    LangPause(2),
    HelloMorning(3),
    HelloNight(4);

    private static final Map<Integer, PushType> keyMap = new HashMap();

    public int value;

    static {
        for (PushType code : PushType.values()) {
            keyMap.put(code.value, code);
        }
    }

    private PushType(int value) {
        this.value = value;
    }

    /**
     * Returns null for an unknown code: valueOf(3) gives HelloMorning, while valueOf(5) gives
     * null.
     */
    public static PushType valueOf(int value) {
        return keyMap.get(value);
    }
}
