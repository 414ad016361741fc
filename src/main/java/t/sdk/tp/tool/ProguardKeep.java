package t.sdk.tp.tool;

/**
 * Marker for classes read and written by reflection (Gson).
 */
public interface ProguardKeep {
}
