/*
 * Declares an empty abstract type that holds no state or behavior.
 */
package app.webview.compat;

public abstract class WebViewSupportStub {
}
