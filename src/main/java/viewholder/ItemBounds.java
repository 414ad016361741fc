/*
 * Plain holder of three unnamed integer fields, with no logic.
 */
package viewholder;

public final class ItemBounds {
    public int firstValue;
    public int secondValue;
    public int thirdValue;
}
