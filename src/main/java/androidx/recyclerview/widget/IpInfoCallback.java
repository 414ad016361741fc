/*
 * OkHttp callback that times a lookup from startMs and passes the parsed reply to the adapter;
 * onResponse closes the response on every path, including the early return and any exception.
 */
package androidx.recyclerview.widget;

import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;

import java.io.IOException;

import app.tracking2.CBInnerCallBackAdapter;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import tp.ad.kwai.api.KwaiSDK;

/**
 * The ipinfo.io callback (the app's own class under this package): parses the reply into an
 * IpInfo for the adapter; a failed request or an unreadable reply is only logged.
 */
public final class IpInfoCallback implements Callback {
    public final long startMs;
    public final CBInnerCallBackAdapter adapter;

    public IpInfoCallback(long startMs, CBInnerCallBackAdapter adapter) {
        this.startMs = startMs;
        this.adapter = adapter;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.w("IpInfo", "lookup failed after " + (System.currentTimeMillis() - startMs) + " ms: " + e);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResponse(Call call, Response response) {
        try {
            // The body is read before the status check, so its stream is consumed whether or not
            // the reply is used.
            String body = response.body() == null ? null : response.body().string();
            if (!response.isSuccessful()) {
                Log.w("IpInfo", "lookup answered " + response.code());
                return;
            }
            // Parse failures, and a throwing adapter, land in the catch below and are only logged.
            Object info = GsonUtils.fromJson(body, KwaiSDK.IPInfoData.class);
            Log.d("IpInfo", "lookup took " + (System.currentTimeMillis() - startMs) + " ms");
            adapter.onCallBackSuccess(info);
        } catch (Exception e) {
            Log.w("IpInfo", "unreadable reply: " + e);
        } finally {
            // Closing in finally releases the response even after the early return for a failed
            // status.
            response.close();
        }
    }
}
