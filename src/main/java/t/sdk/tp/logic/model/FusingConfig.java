package t.sdk.tp.logic.model;

/**
 * Daily limits of a group: clicks, impressions (cap), revenue (price), seconds between a close and
 * the next load (timeDt) and the shows needed before it may load (threshold).
 */
public class FusingConfig {
    public int click;
    public int cap;
    public int threshold;
    public float timeDt;
    public double price;

    public FusingConfig() {
    }

    public FusingConfig(int click, int cap, int threshold, float timeDt, double price) {
        this.click = click;
        this.cap = cap;
        this.threshold = threshold;
        this.timeDt = timeDt;
        this.price = price;
    }
}
