/*
 * Builds one ad description from a bid response: the caller supplies the ad unit id and format,
 * the response supplies the id, price and advertiser domains, and the country comes from the SDK's
 * shared static state.
 */
package tp.ad.kwai.model;

import tp.ad.kwai.api.KwaiSDK;

public class KwaiAdInfo implements ProguardKeep
{
    public String id;
    public String adNetwork = "Kwai";
    public String adUnitId;
    public double price;
    public AdFormat adformat;
    public String[] adomain;
    public String country;

    private KwaiAdInfo(String adUnitId, AdFormat adformat, AdResponse dto)
    {
        this.id = dto.id;
        this.adUnitId = adUnitId;
        // Only the first seat's first bid is read, and its price arrives as text, so a non-numeric
        // price makes construction throw NumberFormatException.
        this.price = Double.parseDouble(dto.seatbid[0].bid[0].price);
        this.adformat = adformat;
        this.adomain = dto.seatbid[0].bid[0].adomain;
        this.country = KwaiSDK.country;
    }

    public static KwaiAdInfo Create(String adUnitId, AdFormat adformat, AdResponse dto)
    {
        return new KwaiAdInfo(adUnitId, adformat, dto);
    }

    public String getAdNetwork()
    {
        return this.adNetwork;
    }
}
