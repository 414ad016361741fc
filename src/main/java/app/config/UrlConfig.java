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
    /**
     * Base of the girls' photo paths, ending in "/": the bundled assets folder girls/, so
     * "girls/girl1/main/1.png" loads from the app's assets.
     */
    public static String baseImageUrl = "girls/";
}
