/*
 * Request body for a chat query that serialises itself to JSON with GsonUtils.
 */
package com.elmelin.chat.gp.server.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;

import app.core.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

@Keep
public class PostChat {
    public Map<String, Object> inputs;
    public String query;
    public String response_mode;
    public String conversation_id;
    public String user;

    /**
     * inputs starts empty, response_mode is "blocking", and user is taken from the device's user
     * token when the object is built.
     */
    public PostChat() {
        this.inputs = new HashMap<>();
        this.response_mode = "blocking";
        this.user = ((DeviceInfo) DeviceInfo.factory.get()).getUserToken();
    }

    @NonNull
    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
