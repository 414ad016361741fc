/*
 * Holds one shared instance with an enabled flag and an app key.
 */
package app.group;

public final class AdSetting {
    public static final AdSetting instance = new AdSetting();

    public boolean enabled;
    public String appKey;


}
