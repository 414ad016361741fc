package t.sdk.tp.logic.model;

import java.util.ArrayList;

/**
 * One waterfall group: its id, its floor price and its ads.
 */
public class AdGroupInfo {
    public String id;
    public double price;
    public ArrayList<AdKeyInfo> adInfos;
}
