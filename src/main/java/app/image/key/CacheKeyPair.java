/*
 * Glide cache key that pairs a wrapped key with an int variant, so one source under different
 * variants gets separate memory and disk cache entries. equals, hashCode and the disk digest all
 * use both fields.
 */
package app.image.key;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * A wrapped Glide cache key together with an int that differentiates different modifications.
 */
public final class CacheKeyPair implements Key {
  public final int variant;
  public final Key wrappedKey;

  public CacheKeyPair(int variant, Key wrappedKey) {
    this.variant = variant;
    this.wrappedKey = wrappedKey;
  }

  @Override
  public final boolean equals(Object other) {
    // A null or foreign object fails the instanceof check and yields false.
    if (other instanceof CacheKeyPair) {
      CacheKeyPair otherCacheKeyPair = (CacheKeyPair) other;
      return variant == (otherCacheKeyPair.variant) &&
          wrappedKey.equals(otherCacheKeyPair.wrappedKey);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Util.hashCode(wrappedKey, variant);
  }

  @Override
  public final void updateDiskCacheKey(MessageDigest messageDigest) {
    wrappedKey.updateDiskCacheKey(messageDigest);
    // Appends the variant as 4 big-endian bytes after the wrapped key's bytes; for example,
    // variant 1 adds 00 00 00 01. Changing this order changes every digest, so existing disk
    // entries would miss.
    messageDigest.update(
        ByteBuffer.allocate(Integer.BYTES)
            .putInt(variant)
            .array()
    );
  }
}
