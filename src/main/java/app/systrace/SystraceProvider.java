package app.systrace;

import com.facebook.imagepipeline.systrace.FrescoSystrace;

import common.ErrorInfo;

public abstract class SystraceProvider {
    public static final ErrorInfo fixedInstance = new ErrorInfo(25);
    public static ErrorInfo cached;

   public static FrescoSystrace.Systrace getSystrace() {
        ErrorInfo localCached = cached;
        // Builds ErrorInfo(24) on first use and returns the cached one after that; fixedInstance
        // is never returned here.
        if (localCached == null) synchronized (SystraceProvider.class) {
           cached = localCached = new ErrorInfo(24);
        }
        return localCached;
    }
}
