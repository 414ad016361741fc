package virtualcheck;

import android.net.LocalServerSocket;

/**
 * Holds the local socket bound by the virtual-space check. A second copy of the app (a cloner or
 * virtual space) can't bind a name the first one holds.
 */
public final class VirtualSpaceChecker {
    public static volatile VirtualSpaceChecker instance;
    public LocalServerSocket serverSocket;
}
