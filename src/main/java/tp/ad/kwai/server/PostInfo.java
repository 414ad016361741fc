/*
 * Builds the JSON body for an ad request, copying user, device, app and country values from the
 * SDK's static state at creation time, and turns itself into JSON through Gson in toString.
 */
package tp.ad.kwai.server;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;

import tp.ad.kwai.api.KwaiSDK;
import tp.ad.kwai.model.ProguardKeep;

public class PostInfo implements ProguardKeep
{
    public String tagId;
    public String userId;
    public String ifa;
    public String os = "Android";
    public String pkgName;
    public int reward = 1;
    public String appId;
    public String country;
    public int version = 0;

    public static PostInfo Create(String tagId, int reward)
    {
        PostInfo res = new PostInfo();
        res.tagId = tagId;
        res.userId = KwaiSDK.userId;
        // Falls back to the installed app's own package name when the SDK has none set.
        res.pkgName = StringUtils.isEmpty(KwaiSDK.pkgName) ? AppUtils.getAppPackageName() : KwaiSDK.pkgName;
        res.ifa = KwaiSDK.gaid;
        res.appId = KwaiSDK.appId;
        res.reward = reward;
        res.country = KwaiSDK.country;
        // The version name is flattened by removing dots, so "1.2.3" becomes 123; any other
        // non-digit character makes parseInt throw.
        res.version = Integer.parseInt(AppUtils.getAppVersionName().replace(".", ""));
        // With no advertising id known, the user id is sent in its place.
        if (StringUtils.isEmpty(res.ifa))
        {
            res.ifa = res.userId;
        }
        return res;
    }

    @NonNull
    @Override
    public String toString()
    {
        return GsonUtils.toJson(this);
    }
}
