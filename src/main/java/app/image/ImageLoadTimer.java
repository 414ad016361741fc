/*
 * Measures wall-clock milliseconds from a Fresco controller's submit to its final image being set,
 * and passes that time to an ImageLoadingTimeListener.
 */
package app.image;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;

import com.facebook.drawee.debug.listener.ImageLoadingTimeListener;

public final class ImageLoadTimer extends BaseControllerListener {

    public long submitTime;
    public ImageLoadingTimeListener listener;

    @Override
    public void onSubmit(String str, Object callerContext) {
        submitTime = System.currentTimeMillis();
    }

    @Override
    public void onFinalImageSet(String str, Object imageInfo, Animatable loopAnimatable) {
        long finishTime = System.currentTimeMillis();
        long totalTime = finishTime - submitTime;
        // For example, a submit at 1000 ms and a final image at 1350 ms report 350. If onSubmit
        // never ran, submitTime is 0, so the reported value is the current epoch time. The
        // listener must be set before the image finishes.
        this.listener.onFinalImageSet(totalTime);
    }

}
