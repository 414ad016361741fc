/*
 * Chat reply payload. ChatInfo.UpdateInfo reads answer and created_at from it.
 */
package com.elmelin.chat.gp.server.model;

import androidx.annotation.Keep;

@Keep
public class ResChat {

    public String conversation_id;

    public long created_at;

    public String answer;

    public String task_id;

    public String id;

    public String event;
}
