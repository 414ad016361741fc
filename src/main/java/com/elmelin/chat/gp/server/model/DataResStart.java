/*
 * Start response payload holding one count, which is 0 unless set.
 */
package com.elmelin.chat.gp.server.model;

import androidx.annotation.Keep;

@Keep
public class DataResStart {

    public int count = 0;
}
