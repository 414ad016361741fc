package tp.ad.kwai.model;

/**
 * Marker for the Kwai SDK's Gson and public types, whose members must keep their names.
 */
public interface ProguardKeep {
}
