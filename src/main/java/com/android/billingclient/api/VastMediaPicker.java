package com.android.billingclient.api;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import vastmodel.VastMediaFile;

/**
 * The VAST media picker (the app's own class under this package): of the media files with a URL
 * and a playable video type, picks the one whose frame area is closest to the screen's area.
 */
public final class VastMediaPicker {
    /** Screen area in pixels (width × height). */
    public int screenArea;
    /** The context the picker was made for. */
    public Context context;

    public VastMediaFile pickVideo(List<VastMediaFile> files) {
        if (files == null) {
            return null;
        }
        VastMediaFile best = null;
        long bestDistance = Long.MAX_VALUE;
        for (VastMediaFile file : files) {
            if (file == null || TextUtils.isEmpty(file.url) || !isSupported(file.type)) {
                continue;
            }
            long distance = Math.abs((long) file.width * file.height - screenArea);
            if (best == null || distance < bestDistance) {
                best = file;
                bestDistance = distance;
            }
        }
        return best;
    }

    private static boolean isSupported(String type) {
        return type != null && (type.matches("(?i)video/(mp4|3gpp|webm)"));
    }
}
