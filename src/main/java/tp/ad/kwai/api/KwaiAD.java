/*
 * Keeps ad state per placement id in one shared instance and relays ad events to the listener
 * registered for that placement. LoadAd registers a fresh AdLoadState and listener, then refreshes
 * the country before the request goes on. invokeLoadAd takes the bid JSON for a placement, checks
 * it, stores the response and format, and starts a VastParseTask on the first bid's markup. ShowAd
 * launches VASTActivity once a vastModel is present, and the On* callbacks pass events on with a
 * KwaiAdInfo built from the stored state. Both maps are keyed by the same placement id and are
 * plain HashMaps with no locking.
 */
package tp.ad.kwai.api;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;

import logging.VastLogger;

import java.util.HashMap;

import org.nexage.sourcekit.vast.activity.VASTActivity;

import tp.ad.kwai.model.ADError;
import tp.ad.kwai.model.ADListener;
import tp.ad.kwai.model.AdFormat;
import tp.ad.kwai.model.AdResponse;
import tp.ad.kwai.model.KwaiAdInfo;
import tp.ad.kwai.model.iAdModel;

import vast.AdLoadState;
import vast.VastParseTask;

public class KwaiAD implements iAdModel {
    private static final String TAG = "KwaiAD";
    private static final KwaiAD ourInstance = new KwaiAD();
    /**
     * Load state per placement id; an entry is created by SetListener and removed by Destroy.
     */
    private HashMap<String, AdLoadState> AdPlayerMap = new HashMap<>();
    /**
     * Listener per placement id; entries are replaced on each LoadAd but never removed, so
     * callbacks still reach a listener after Destroy.
     */
    private HashMap<String, ADListener> AdListenerMap = new HashMap<String, ADListener>();

    public static KwaiAD getInstance() {
        return ourInstance;
    }


    /**
     * Clears the loaded flag before dropping the entry, so any other holder of the same
     * AdLoadState object sees it as not loaded.
     */
    public void Destroy(String usedId) {
        if (AdPlayerMap.containsKey(usedId)) {
            AdLoadState kwaiAD = AdPlayerMap.get(usedId);
            if (kwaiAD != null) {
                kwaiAD.loaded = false;
            }
        }
        AdPlayerMap.remove(usedId);
    }

    /**
     * Reports the stored loaded flag; a placement with no entry, for example after Destroy or
     * OnAdClose, reads as not ready.
     */
    public boolean IsReady(String usedId) {
        if (AdPlayerMap.containsKey(usedId)) {
            AdLoadState kwaiAD = AdPlayerMap.get(usedId);
            return kwaiAD.loaded;
        }
        return false;
    }

    public void LoadAd(final AdFormat adFormat, final String usedId, ADListener listener) {
        // Replaces any earlier state for this placement with a new AdLoadState, so a reload
        // discards the previous response and vastModel.
        SetListener(usedId, listener);

        // SetListener has just put usedId into AdPlayerMap, so this branch runs on every call.
        if (AdPlayerMap.containsKey(usedId)) {
            // Refresh the country before requesting the ad
            com.google.firebase.remoteconfig.hct0000i000000I_2 loadAction =
                    new com.google.firebase.remoteconfig.hct0000i000000I_2(this, 11, usedId, adFormat);
            KwaiSDK.RefreshCountry(new com.google.firebase.remoteconfig.hct0000i000000I_2(loadAction, 5, usedId, adFormat));
        }

    }

    @Override
    public void OnAdClick(String usedId) {
        if (AdListenerMap.containsKey(usedId)) {
            ADListener listener = AdListenerMap.get(usedId);
            listener.OnAdClick(usedId, CreateAdInfo(usedId));
        }
    }

    /**
     * Ends the ad's lifecycle: the placement is destroyed, then the listener is told.
     */
    @Override
    public void OnAdClose(String usedId) {
        if (AdListenerMap.containsKey(usedId)) {
            // The info is built before Destroy because CreateAdInfo reads AdPlayerMap and would
            // return null once the entry is removed.
            KwaiAdInfo info = CreateAdInfo(usedId);
            Destroy(usedId);

            ADListener adListener = AdListenerMap.get(usedId);
            adListener.OnAdClose(usedId, info);
        }

    }

    @Override
    public void OnAdLoadFailed(String usedId, ADError e) {
        if (AdListenerMap.containsKey(usedId)) {
            ADListener adListener = AdListenerMap.get(usedId);
            adListener.OnAdLoadFailed(usedId, e);
        }
    }

    @Override
    public void OnAdLoaded(String usedId) {
        if (AdListenerMap.containsKey(usedId)) {
            ADListener listener = AdListenerMap.get(usedId);
            listener.OnAdLoaded(usedId, CreateAdInfo(usedId));
        }
    }

    @Override
    public void OnAdReward(String usedId) {
        if (AdListenerMap.containsKey(usedId)) {
            ADListener listener = AdListenerMap.get(usedId);
            listener.OnAdReward(usedId, CreateAdInfo(usedId));
        }
    }

    @Override
    public void OnAdShow(String usedId) {
        if (AdListenerMap.containsKey(usedId)) {
            ADListener listener = AdListenerMap.get(usedId);
            if(listener != null){
                listener.OnAdShow(usedId,CreateAdInfo(usedId));
            }
        }
    }

    @Override
    public void OnAdShowFailed(String usedId, ADError e) {
        if (AdListenerMap.containsKey(usedId)) {
            ADListener listener = AdListenerMap.get(usedId);
            listener.OnAdShowFailed(usedId, CreateAdInfo(usedId), e);
        }
    }

    /**
     * Does nothing when the placement has no entry or no parsed vastModel yet; the activity gets
     * the model, the placement id and the format name as extras.
     */
    public void ShowAd(String usedId) {
        if (AdPlayerMap.containsKey(usedId)) {
            AdLoadState adPlayer = AdPlayerMap.get(usedId);
            if (adPlayer != null) {
                Class<?> cls = null;
                VastLogger.debug("VASTPlayer", "play");
                if (adPlayer.vastModel != null) {
                    boolean isNetConnected = NetworkUtils.isConnected();

                    if (isNetConnected) {
                        VastLogger.debug("org.nexage.sourcekit.util.NetworkTools", "Connected to Internet");
                        cls = VASTActivity.class;
                        String usedId2 = adPlayer.placementId;
                        // The intent is started from the current top activity, so a foreground
                        // activity is needed at show time.
                        Context curActivity = ActivityUtils.getTopActivity();
                        Intent intent = new Intent(curActivity, cls);
                        intent.putExtra("org.nexage.sourcekit.vast.player.vastModel", adPlayer.vastModel);
                        intent.putExtra("Kwai_Ad_UnitId", usedId2);
                        intent.putExtra("Kwai_Ad_Format", adPlayer.format.name());
                        curActivity.startActivity(intent);
                    } else {
                        // A lost connection at show time is reported through the load-failed path
                        // with error code 1, not through OnAdShowFailed.
                        adPlayer.kwaiAd.OnAdLoadFailed(adPlayer.placementId, new ADError(1,"ERROR_NO_NETWORK"));
                    }
                }
            }
        }

    }

    private void SetListener(String usedId, ADListener listener) {
        // Recreates the maps if they are null, so registration can proceed even after they were
        // cleared.
        if (AdPlayerMap == null) {
            AdPlayerMap = new HashMap<>();
        }

        if (AdListenerMap == null) {
            AdListenerMap = new HashMap<String, ADListener>();
        }

        // kwaiAd points back at this instance so code holding only the state can report failures,
        // as ShowAd and loadAdWithJson do.
        AdLoadState kwaiAD = new AdLoadState();
        kwaiAD.placementId = usedId;
        kwaiAD.kwaiAd = this;
        AdPlayerMap.put(usedId, kwaiAD);
        AdListenerMap.put(usedId, listener);
    }

    /**
     * Returns null for an unknown placement; before a load completes, format and response in the
     * info are still null.
     */
    private KwaiAdInfo CreateAdInfo(String usedId) {
        if (AdPlayerMap.containsKey(usedId)) {
            AdLoadState kwaiAD = AdPlayerMap.get(usedId);
            if (kwaiAD != null) {
                AdFormat format = kwaiAD.format;
                AdResponse response = kwaiAD.response;
                KwaiAdInfo info = KwaiAdInfo.Create(kwaiAD.placementId, format, response);
                return info;
            }
        }
        return null;
    }

    /**
     * Static entry point that takes the instance explicitly and goes straight to the private
     * loader.
     */
    public static void invokeLoadAd(KwaiAD self, final String adPlaceType, final AdFormat adFormat, final Boolean success, final String adJson) {
        self.loadAdWithJson(adPlaceType, adFormat, success, adJson);
    }

    private void loadAdWithJson(final String adPlaceType, final AdFormat adFormat, final Boolean success, final String adJson) {
        Class cls = AdResponse.class;
        AdResponse adResponse = null;
        // Parsing is tried only for a successful, non-empty result; a Gson exception leaves
        // adResponse null.
        if (success && !TextUtils.isEmpty(adJson)) {
            try {
                adResponse = (AdResponse) GsonUtils.fromJson(adJson, cls);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Code 206 means the request succeeded with text that would not parse into an AdResponse.
        if (success && !TextUtils.isEmpty(adJson) && adResponse == null) {
            //视频数据是非法的
            OnAdLoadFailed(adPlaceType, new ADError(206, "adJson is not json"));
            return;
        }

        // The remaining failures get code 204, with the raw text as message when there is any; for
        // example success false with adJson "timeout" gives 204 "timeout", and an empty body gives
        // 204 "No Ad Filed".
        if (!success || StringUtils.isEmpty(adJson) || adResponse == null) {
            OnAdLoadFailed(adPlaceType, new ADError(204, StringUtils.isEmpty(adJson) ? "No Ad Filed" : adJson));
            return;
        }



        // A result for a placement that was never registered, or was already destroyed, fails with
        // code 205.
        AdLoadState adPlayer = AdPlayerMap.get(adPlaceType);
        if (adPlayer == null) {
            OnAdLoadFailed(adPlaceType, new ADError(205, "adPlayer is null"));
            return;
        }

        // Response and format are stored before the bid check, so even a no-fill result leaves
        // them readable through CreateAdInfo.
        adPlayer.response = adResponse;
        adPlayer.format = adFormat;
        AdResponse response = adResponse;
        // A response without at least one seatbid holding at least one bid is reported as no fill;
        // only the first bid's adm is used as the markup.
        if (response.seatbid == null || response.seatbid.length == 0 || response.seatbid[0] == null
                || response.seatbid[0].bid == null || response.seatbid[0].bid.length == 0) {
            OnAdLoadFailed(adPlaceType, new ADError(204, "No Ad Filed"));
            return;
        }
        String vastData = response.seatbid[0].bid[0].adm;

        String vastResponse = vastData;
        StringBuilder pint = new StringBuilder();
        pint.append("loadVideoWithData").append("\n");
        pint.append(vastResponse);

        VastLogger.verbose("VASTPlayer", pint.toString());

        // Clearing vastModel and loaded first keeps IsReady false and ShowAd idle until the parse
        // task has handled the new markup.
        adPlayer.vastModel = null;
        adPlayer.loaded = false;
        boolean isConnect = NetworkUtils.isConnected();
        if (isConnect) {
            VastLogger.debug("org.nexage.sourcekit.util.NetworkTools", "Connected to Internet");
            // Parsing runs on ThreadUtils' cached pool with the shared state object, so this
            // method returns before the markup is processed.
            VastParseTask vp = new VastParseTask(adPlayer, vastData);
            ThreadUtils.executeByCached(vp);
        } else {
            adPlayer.kwaiAd.OnAdLoadFailed(adPlayer.placementId, new ADError(1,"ERROR_NO_NETWORK"));
        }
    }
}
