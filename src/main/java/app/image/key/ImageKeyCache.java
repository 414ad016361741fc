/*
 * Process-wide, thread-safe map held in a static field, with untyped keys and values.
 */
package app.image.key;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ImageKeyCache {
  public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
