/*
 * Response envelope whose data stays a raw Gson JsonObject for callers to map.
 */
package com.elmelin.chat.gp.server.model;

import androidx.annotation.Keep;

import com.google.gson.JsonObject;

@Keep
public class HttpResponse {
    public int code;
    public String msg;
    public JsonObject data;
}
