/*
 * One api key pair, copied out of a config entry by RemoteGirlInfo.
 */
package com.elmelin.chat.gp.server.model;

import androidx.annotation.Keep;

@Keep
public class RemoteGirlInfoKey {
    public String apiKey;

    public String apiKeyN;
}
