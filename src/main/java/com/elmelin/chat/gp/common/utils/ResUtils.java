/*
 * Lists the resource kinds string, id, integer and layout; not instantiable.
 */
package com.elmelin.chat.gp.common.utils;

public final class ResUtils {
    private ResUtils() {
    }

    public enum ResType {
        string,
        id,
        integer,
        layout
    }
}
