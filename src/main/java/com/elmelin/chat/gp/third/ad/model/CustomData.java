/*
 * Pairs a user ID string with a custom data string.
 */
package com.elmelin.chat.gp.third.ad.model;

import androidx.annotation.Keep;

@Keep
public class CustomData {
    public String userId;
    public String customData;
}
