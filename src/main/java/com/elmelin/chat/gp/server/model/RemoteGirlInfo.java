/*
 * App-side record of one chat character, copied field by field from a GameConfigGirlInfo config
 * message. Each config api key becomes its own RemoteGirlInfoKey entry in apiKeys.
 */
package com.elmelin.chat.gp.server.model;

import androidx.annotation.Keep;

import cfg.data.GameConfigApiKeyMsg.GameConfigApiKey;
import cfg.data.GameConfigGirlInfoMsg.GameConfigGirlInfo;

import java.util.ArrayList;
import java.util.List;

@Keep
public class RemoteGirlInfo {
    public int id;

    public boolean isNormal;

    public String name;

    public String descN;

    public String desc;
    //labels
    public String labelN;

    public String label;
    public String hello;

    public String helloN;
    //profession
    public String careerN;

    public String career;

    /**
     * apiKeys is created at field init, so it exists before the constructor's forEach appends to
     * it and stays empty for the no-argument constructor.
     */
    public List<RemoteGirlInfoKey> apiKeys = new ArrayList<>();
    //女孩的热门头像
    public String hotImgs;
    //女孩的主头像
    public String mainImgs;

    public RemoteGirlInfo(){}

    public RemoteGirlInfo(GameConfigGirlInfo girlInfo){
        this.id = girlInfo.getId();
        this.isNormal = girlInfo.getIsNormal();
        this.name = girlInfo.getName();
        this.descN = girlInfo.getDescN();
        this.desc = girlInfo.getDesc();
        this.label = girlInfo.getLabel();
        this.labelN = girlInfo.getLabelN();
        this.hello = girlInfo.getHello();
        this.helloN = girlInfo.getHelloN();
        this.career = girlInfo.getCareer();
        this.careerN = girlInfo.getCareerN();
        // Keys are appended in the config list's order, and an empty list leaves apiKeys empty.
        girlInfo.getApiKeysList().forEach(apiKey->{
            this.addApiKey(apiKey);
        });
        this.hotImgs = girlInfo.getHotImgs();
        this.mainImgs = girlInfo.getMainImgs();
    }

    /** Adds one api key to info (the constructor's forEach step). */
    public static void applyApiKey(RemoteGirlInfo info, GameConfigApiKey girlApiKeyInfo){
        info.addApiKey(girlApiKeyInfo);
    }

    /**
     * Each call appends a new entry holding both strings. Duplicates are not filtered, so calling
     * applyApiKey with a key already present adds a second copy.
     */
    private void addApiKey(GameConfigApiKey girlApiKeyInfo){
        RemoteGirlInfoKey girlInfoKey = new RemoteGirlInfoKey();
        girlInfoKey.apiKey = girlApiKeyInfo.getApiKey();
        girlInfoKey.apiKeyN = girlApiKeyInfo.getApiKeyN();
        apiKeys.add(girlInfoKey);
    }
}
