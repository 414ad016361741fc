/*
 * Response envelope holding a numeric status code and its message text.
 */
package com.elmelin.chat.gp.server.model;

import androidx.annotation.Keep;

@Keep
public class BaseResponse {
    public int code;
    public String message;
}
