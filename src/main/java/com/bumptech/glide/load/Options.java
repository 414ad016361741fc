/*
 * Collects option values in an indexed map and serves as a cache key. Equality and hash come from
 * the map, and lookups fall back to each option's own value. updateDiskCacheKey feeds every stored
 * entry, in index order, through that option's updater.
 */
package com.bumptech.glide.load;

import collection.IndexedMap;
import util.KeyValueMap;

import java.security.MessageDigest;

public final class Options implements Key {
    public final KeyValueMap values = new KeyValueMap();

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Options) {
            return this.values.equals(((Options) o).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    // Returns the stored value for the option, or the option's own value when none is set.
    public final Object hct0000i000000I(Option option) {
        IndexedMap arrayMap = this.values;
        // containsKey is checked first so that a stored null is returned as null instead of being
        // replaced by the option's value.
        return arrayMap.containsKey(option) ? arrayMap.getOrDefault(option, null) : option.hct0000i000000I;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Options{values=" + this.values + "}";
    }

    @Override // com.bumptech.glide.load.Key
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Walks the entries by index, so the digest depends on the map's entry order as well as
        // its contents.
        int i = 0;
        while (true) {
            IndexedMap arrayMap = this.values;
            if (i < arrayMap.size) {
                Option option = (Option) arrayMap.keyAt(i);
                Object valueAt = this.values.valueAt(i);
                Option$CacheKeyUpdater cacheKeyUpdater = option.hct000i00000iI;
                // Encodes the key with Key.CHARSET on first use and keeps the bytes on the option,
                // so later calls from any Options reuse them.
                if (option.hct000i00000I == null) {
                    option.hct000i00000I = option.key.getBytes(Key.CHARSET);
                }
                cacheKeyUpdater.update(option.hct000i00000I, valueAt, messageDigest);
                i++;
            } else {
                return;
            }
        }
    }
}
