/*
 * Describes one named option: a non-empty string key, a default value, and an updater that writes
 * the option into a disk cache key. Equality and hashing depend on the key alone.
 */
package com.bumptech.glide.load;

import android.text.TextUtils;

import callbacks.EmptyCacheKeyUpdater;

public final class Option {
    /**
     * Updater given to every option built by the two-argument factory.
     */
    public static final EmptyCacheKeyUpdater hct000i0000i0I = new EmptyCacheKeyUpdater(14, (byte) 0);
    // Lazily encoded bytes of the key.
    public volatile byte[] hct000i00000I;
    public final String key;
    public final Object hct0000i000000I;
    public final Option$CacheKeyUpdater hct000i00000iI;

    public Option(String key, Object value, Option$CacheKeyUpdater updater) {
        // TextUtils.isEmpty is true for both null and "", so either key throws before any field is
        // set.
        if (!TextUtils.isEmpty(key)) {
            this.key = key;
            this.hct0000i000000I = value;
            this.hct000i00000iI = updater;
        } else {
            throw new IllegalArgumentException("Must not be null or empty");
        }
    }

    /**
     * The argument order is value first, then key, which is the reverse of the constructor.
     */
    public static Option hct0000i000000I(Object value, String key) {
        return new Option(key, value, hct000i0000i0I);
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Option)) {
            return false;
        }
        return this.key.equals(((Option) o).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return androidx.privacysandbox.ads.adservices.java.internal.StringJoins.appendBoth(
                new StringBuilder("Option{key='"), this.key, "'}");
    }
}
