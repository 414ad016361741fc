/*
 * Glide decoder whose behaviour is picked by an int at construction. Kind 0 wraps a File source in
 * ByteArrayResource without reading it. Any other kind passes a Drawable through Glide's
 * UnitDrawableDecoder unchanged.
 */
package app.image.decode;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.drawable.UnitDrawableDecoder;

import java.io.File;

/**
 * A Glide decoder that decodes either a {@link File} or a {@link Drawable}.
 */
public final class FileOrDrawableDecoder implements ResourceDecoder {
    /**
     * 0 expects File sources; every other value expects Drawable sources.
     */
    public final int kind;

    public FileOrDrawableDecoder(int kind) {
        this.kind = kind;
    }


    @Override
    public final boolean handles(Object source, Options options) {
        // Always returns true. The cast only enforces the source type, so a mismatched source
        // throws ClassCastException rather than returning false.
        switch (this.kind) {
            case 0:
                File file = (File) source;
                return true;
            default:
                Drawable drawable = (Drawable) source;
                return true;
        }
    }


    @Override
    public final Resource decode(Object source, int i, int i2, Options options) {
        switch (this.kind) {
            case 0:
                File file = (File) source;
                return new ByteArrayResource(file);
            default:
                Drawable drawable = (Drawable) source;
                // The requested width and height are passed through as given.
                return new UnitDrawableDecoder().decode(drawable, i, i2, options);
        }
    }
}
