package app.config;

/**
 * URL 配置
 */
public abstract class UrlConfig {
    public static String baseUrl = "https://storage.example/assets";
    /**
     * Built once at class load; reassigning baseUrl later leaves this unchanged.
     */
    public static String honeyUrl = baseUrl + "/honey/";
}
