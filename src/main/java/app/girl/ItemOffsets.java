/*
 * Holds three unnamed integers, with no behavior or checks.
 */
package app.girl;

public final class ItemOffsets {
    public int firstValue;
    public int secondValue;
    public int thirdValue;
}
