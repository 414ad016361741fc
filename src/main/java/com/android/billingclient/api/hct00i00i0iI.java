package com.android.billingclient.api;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import vastmodel.VastMediaFile;

/**
 * The VAST media picker (the app's own class under this package): of the media files with a URL
 * and a playable video type, picks the one whose frame area is closest to the screen's area.
 */
public final class hct00i00i0iI {
    /** Screen area in pixels (width × height). */
    public int hct0000i000000I;
    /** The context the picker was made for. */
    public Context hct000i00000iI;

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
            long distance = Math.abs((long) file.width * file.height - hct0000i000000I);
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
