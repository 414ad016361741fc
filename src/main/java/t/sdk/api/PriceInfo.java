package t.sdk.api;

/**
 * Price of one loaded ad; key is its ad unit id.
 */
public class PriceInfo {
    public double price;
    public String key;
}
