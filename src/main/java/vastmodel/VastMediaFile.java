package vastmodel;

import java.io.Serializable;

/**
 * One MediaFile of a VAST document: its URL and the attributes the media picker compares.
 */
public class VastMediaFile implements Serializable {
    public String url;
    public String type;
    public int width;
    public int height;
    public int bitrate;
}
