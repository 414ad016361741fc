/*
 * Glide resource that wraps one of three payloads, a File, a byte array or an animated drawable,
 * tagged by an int fixed at construction. Every overridden method switches on that tag. get hands
 * back the payload, getResourceClass reports its class, and getSize gives the byte estimate Glide
 * uses when it counts cache memory. recycle does cleanup only for the drawable case.
 */
package app.image.decode;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

import java.io.File;

/**
 * A {@link Resource} holding a {@code byte[]}, a {@link File} or an {@link AnimatedImageDrawable}.
 */
public final class ByteArrayResource implements Resource {
    /**
     * Tag mapping: 0 is a File, 1 is a byte array, 2 is an animated drawable. Each switch below
     * treats any value other than 0 or 1 as the drawable.
     */
    public final int type;
    public final Object data;
    public ByteArrayResource(byte[] data) {
        this.type = 1;
        // The byte-array and File constructors reject null before storing the payload.
        Preconditions.checkNotNull(data, "Argument must not be null");
        this.data = data;
    }

    public ByteArrayResource(AnimatedImageDrawable data) {
        this.type = 2;
        this.data = data;
    }

    public ByteArrayResource(File data) {
        this.type = 0;
        Preconditions.checkNotNull(data, "Argument must not be null");
        this.data = data;
    }

    private final void releaseBytes() {
    }

    private final void releaseFile() {
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return (File) this.data;
            case 1:
                return (byte[]) this.data;
            default:
                return (AnimatedImageDrawable) this.data;
        }
    }


    @Override
    public final Class getResourceClass() {
        switch (this.type) {
            case 0:
                // Returns the runtime class of the File instance, not a fixed class literal.
                return ((File) this.data).getClass();
            case 1:
                return byte[].class;
            default:
                return Drawable.class;
        }
    }


    @Override
    public final int getSize() {
        switch (this.type) {
            case 0:
                // A File always counts as size 1, whatever its length on disk.
                return 1;
            case 1:
                return ((byte[]) this.data).length;
            default:
                // Width times height times two frames of ARGB_8888 pixels (4 bytes each). Example:
                // a 100x50 drawable gives 4*2*100*50 = 40000.
                return Util.getBytesPerPixel(Bitmap.Config.ARGB_8888) * 2 * ((AnimatedImageDrawable) this.data).getIntrinsicWidth() * ((AnimatedImageDrawable) this.data).getIntrinsicHeight();
        }
    }


    @Override
    public final void recycle() {
        switch (this.type) {
            case 0:
                break;
            case 1:
                break;
            // Only the drawable holds live state: its animation is stopped and its callbacks are
            // dropped, so it no longer drives redraws. The byte and File cases have nothing to
            // release.
            default:
                ((AnimatedImageDrawable) this.data).stop();
                ((AnimatedImageDrawable) this.data).clearAnimationCallbacks();
                break;
        }
    }


}
