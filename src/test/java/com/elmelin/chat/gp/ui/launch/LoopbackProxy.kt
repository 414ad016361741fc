package com.elmelin.chat.gp.ui.launch

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * The test device's network setting: HTTP(S) to any host but loopback goes through a proxy on a
 * closed loopback port, so the fixed hosts the code names (such as ipinfo.io) are never looked up
 * or reached; those requests fail at once and the code takes its failure path. Loopback (the
 * server stand-ins) stays direct.
 */
class LoopbackProxy : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        for (scheme in listOf("http", "https")) {
            System.setProperty("$scheme.proxyHost", "127.0.0.1")
            System.setProperty("$scheme.proxyPort", "9")
        }
        System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]")
    }
}
