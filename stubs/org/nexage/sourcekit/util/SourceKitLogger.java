// A stand-in for the Nexage SourceKit VAST player's logger (not served by the registry): only its
// log-level type, which the Kwai SDK keeps.
package org.nexage.sourcekit.util;

public class SourceKitLogger {
    public enum LOG_LEVEL { verbose, debug, info, warning, error, none }
}
