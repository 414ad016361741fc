/*
 * Holds one ad price record (platform, key, sign, price, ad type and mediation) as public mutable
 * fields that the constructor sets.
 */
package com.elmelin.chat.gp.third.ad.model;

import androidx.annotation.Keep;

@Keep
public class AdPriceInfo {
    /**
     * The argument order differs from the field declaration order, so positional callers must
     * follow this list.
     */
    public AdPriceInfo(int platform,String adkey,String sign,double price,int adtype,int mediation) {
        this.platform = platform;
        this.adkey = adkey;
        this.sign = sign;
        this.price = price;
        this.adtype = adtype;
        this.mediation = mediation;
    }

    public String adkey;
    public String sign;
    public int platform;
    public int adtype;
    public int mediation;

    public double price;
}
