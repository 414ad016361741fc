/*
 * Mutable holder for a single long timestamp value.
 */
package app.timing;

public final class TimestampHolder {
   public long timestamp;
}
