/*
 * One chat line, from either side. It is built as a waiting placeholder that UpdateInfo fills from
 * a ResChat, built directly, or parsed from an "oppo|type|content" string.
 */
package com.elmelin.chat.gp.server.model;

import androidx.annotation.Keep;

@Keep
public class ChatInfo {
    public String content;
    public Type type;
    public long time;
    public boolean isOppo;
    public boolean isWaiting;
    public boolean isError;

    /**
     * The placeholder is stamped with the current time, but content stays null and isOppo stays
     * false until UpdateInfo runs.
     */
    public ChatInfo(){
        this.type = Type.Message;
        this.isWaiting = true;
        this.isError = false;
        this.time = System.currentTimeMillis();
    }

    /**
     * The time is replaced by the server's created_at, and isError is left untouched.
     */
    public void UpdateInfo(ResChat resChat){
        this.content = resChat.answer;
        this.time = resChat.created_at;
        this.isOppo = true;
        this.isWaiting = false;
    }

    public ChatInfo(String content,Type type,boolean isOppo){
        this.isError = false;
        this.isWaiting = false;
        this.content = content;
        this.type = type;
        this.time = System.currentTimeMillis();
        this.isOppo = isOppo;
        this.isWaiting = false;
    }

    /**
     * For "0|Image|pic", isOppo is true, type is Image and content is "pic". Other field counts
     * leave content null, and "0|Message|" splits into two fields because trailing empties drop.
     * time stays 0, and an unknown type name throws IllegalArgumentException.
     */
    public ChatInfo(String conv){
        this.type = Type.Message;
        this.isError = false;
        this.isWaiting = false;
        //是否是对方 | 类型|内容
        String[] temp = conv.split("\\|");
        if(temp.length == 3){
            this.isOppo = temp[0].equals("0");
            this.type = Type.valueOf(temp[1]);
            this.content = temp[2];
        }
    }

    public enum Type{
        Message,
        Image,
    }
}
