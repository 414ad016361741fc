package app.image.key;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * A {@link com.bumptech.glide.load.Key} implementation that adds nothing to the disk cache key.
 */
public final class EmptySignature implements Key {
  /**
   * Equality is identity here, so share this instance rather than creating new ones.
   */
  public static final EmptySignature instance = new EmptySignature();

  @Override
  public final void updateDiskCacheKey(MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public final String toString() {
    return "EmptySignature";
  }
}
