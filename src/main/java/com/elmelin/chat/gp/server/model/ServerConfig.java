/*
 * Server settings with a default chat endpoint and a retry limit that defaults to 0.
 */
package com.elmelin.chat.gp.server.model;

import androidx.annotation.Keep;

@Keep
public class ServerConfig {
    //调用的ai的url
    public String DIFY_AI_URL = "https://api.dify.ai/v1/chat-messages";
    //重试次数
    public int RetryCntMax = 0;
}
