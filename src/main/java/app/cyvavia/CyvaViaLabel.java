/*
 * Mutable holder for a single piece of label text, with no behaviour of its own.
 */
package app.cyvavia;

public final class CyvaViaLabel {
    public String text;
}
