/*
 * Plain holder for an app id, root URL, package name and AES key.
 */
package tp.ad.kwai.model;

public class SDKConfig implements ProguardKeep
{
    public String appId;
    public String rootUrl;
    public String pkgName;
    public String aesKey;
}
