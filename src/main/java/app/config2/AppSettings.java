/*
 * Holds one mutable static string, shared process-wide and null until assigned.
 */
package app.config2;

public abstract class AppSettings {
    public static String label;
}
