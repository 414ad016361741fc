package t.securit.api.model;

import java.util.List;

/**
 * Security rules of the ad config (securitConfig, or the asset securityConfig.json): which
 * environment findings ban the user, and the accessibility-service packages counted as scripts.
 */
public class SecuritConfig {
    public boolean BanRoot;
    public boolean BanDebug;
    public boolean BanVpn;
    public boolean BanGaidChanged;
    public boolean BanEmulator;
    public boolean BanVirtual;
    public List<String> ScriptPackages;
}
