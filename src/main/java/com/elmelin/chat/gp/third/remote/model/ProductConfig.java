/*
 * Top-level product config grouping AI settings, ad settings, an AI server config and a cloud root
 * URL; each defaults to null or false.
 */
package com.elmelin.chat.gp.third.remote.model;

import androidx.annotation.Keep;

import com.elmelin.chat.gp.server.model.ServerConfig;

//产品运营配置
@Keep
public class ProductConfig {
    public boolean isNormal = false;
    public String  contactEmail = "contact@mail.example";

    //ai有关
    public AIConfig aiConfig = null;

    //广告有关
    public AdConfig adConfig = null;

    public ServerConfig aiServerConfig = null;
    public String CLOUD_ROOT_URL = null;

}
