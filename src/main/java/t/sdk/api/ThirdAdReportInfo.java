/*
 * Holds the details of one third-party ad report as public fields, and serializes them all to JSON
 * through the shared Gson instance in toString.
 */
package t.sdk.api;

import app.util.GsonHolder;

import t.sdk.tp.logic.model.AdLibType;

public class ThirdAdReportInfo {
    public int network_firm_id;

    public String networkName = "";

    public int vl_mediation;

    public String mediation;

    /**
     * The enum value gives both fields, so vl_mediation and mediation always describe the same
     * AdLibType.
     */
    public ThirdAdReportInfo(AdLibType type) {
        this.vl_mediation = type.getValue();
        this.mediation = type.name();
    }

    public PriceInfo priceInfo;

    public String revenue;

    public double cpm;

    public String networkplacement;

    public String adFormat;

    public String display_format;

    public String adnode_name;

    public String adgroup_name;

    public String countryCode;

    public double vl_revenue;

    public String adUnitId;

    public String custom_data;

    @Override
    public String toString() {
        // Gson writes every non-null public field, including the nested priceInfo.
        return GsonHolder.gson.toJson(this);
    }
}
