/*
 * Receives the Google Mobile Ads initialization callback and logs each mediation adapter's
 * description and latency under the "Admob" tag. Only after every adapter entry is logged does it
 * set the static AdDialogLauncher.initFinished flag.
 */
package ad.reward;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Locale;
import java.util.Map;

import app.util.LogHelper;
import reward.AdDialogLauncher;

public final class AdInitListener implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        for (String adapterClass : statusMap.keySet()) {
            AdapterStatus status = statusMap.get(adapterClass);
            // Entries with a null status are skipped, so getDescription and getLatency are never
            // called on null.
            if (status == null) continue;

            LogUtils.dTag("Admob", String.format(Locale.getDefault(),
                    "Adapter name: %s, Description: %s, Latency: %d",
                    adapterClass, status.getDescription(), status.getLatency()));
        }

        LogHelper.log("AdMob Init Finish");
        // Set last, after all logging, and never reset here.
        AdDialogLauncher.initFinished = true;
    }
}
