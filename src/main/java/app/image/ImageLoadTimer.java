package app.image;

import android.graphics.drawable.Animatable;

import imagelistener.BaseImageListener;

import imagetiming.ImageTimingListener;

public final class ImageLoadTimer extends BaseImageListener {

    public long submitTime;
    public ImageTimingListener listener;

    @Override
    public void onSubmit(String str, Object callerContext) {
        submitTime = System.currentTimeMillis();
    }

    @Override
    public void onFinalImageSet(String str, Object imageInfo, Animatable loopAnimatable) {
        long finishTime = System.currentTimeMillis();
        // Elapsed milliseconds from submit to final image; if onSubmit never ran, submitTime is 0
        // and this yields the raw clock value.
        long totalTime = finishTime - submitTime;
        this.listener.onFinalImageSet(totalTime);
    }

}
