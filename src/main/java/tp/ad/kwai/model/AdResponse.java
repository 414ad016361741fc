/*
 * Gson fills these fields by name, so each field name must match its JSON key. price stays a
 * string, as the server sends it.
 */
package tp.ad.kwai.model;

/**
 * The ad server's reply: {"id":…,"seatbid":[{"bid":[{"adm":"<VAST…>","price":"0.5","adomain":[…]}]}]}.
 */
public class AdResponse implements ProguardKeep {
    public String id;
    public SeatBid[] seatbid;

    public static class SeatBid implements ProguardKeep {
        public Bid[] bid;
    }

    public static class Bid implements ProguardKeep {
        /** The VAST markup. */
        public String adm;
        public String price;
        public String[] adomain;
    }
}
