package t.sdk.tp.core;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/** The SDK's application base: sets up the utilities (Utils.getApp()) the app then uses. */
public class TpSDKApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
