package com.elmelin.chat.gp.common.utils;

/**
 * Lowercase names match Android resource type names such as string and layout.
 */
public enum ResUtils$ResType {
    string,
    id,
    integer,
    layout
}
