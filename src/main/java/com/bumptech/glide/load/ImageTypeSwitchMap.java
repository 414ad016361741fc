/*
 * Builds a lookup table from ImageType ordinals to small case numbers. WEBP maps to 1, WEBP_A to 2
 * and ANIMATED_WEBP to 3, and every other type keeps the array default of 0.
 */
package com.bumptech.glide.load;

public abstract class ImageTypeSwitchMap {
    // Maps ImageType ordinals to the case indices used by switch statements on that enum.
    public static final int[] $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType = new int[ImageHeaderParser.ImageType.values().length];

    static {
        // Each entry is filled in its own try, so a constant missing from the enum at run time
        // leaves only that slot at 0 rather than failing class setup.
        try {
            $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.WEBP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.WEBP_A.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.ANIMATED_WEBP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
