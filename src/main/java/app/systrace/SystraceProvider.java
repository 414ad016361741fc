package app.systrace;

import com.facebook.imagepipeline.systrace.DefaultFrescoSystrace;
import com.facebook.imagepipeline.systrace.FrescoSystrace;

public abstract class SystraceProvider {
    public static final FrescoSystrace.ArgsBuilder fixedInstance = FrescoSystrace.NO_OP_ARGS_BUILDER;
    public static volatile FrescoSystrace.Systrace cached;

   public static FrescoSystrace.Systrace getSystrace() {
        FrescoSystrace.Systrace localCached = cached;
        // Builds DefaultFrescoSystrace on first use and returns the cached one after that; fixedInstance
        // is never returned here.
        if (localCached == null) synchronized (SystraceProvider.class) {
           localCached = cached;
           if (localCached == null) {
               cached = localCached = new DefaultFrescoSystrace();
           }
        }
        return localCached;
    }
}
