/*
 * Static helpers that connect a platform WebView to the androidx webkit boundary layer. One
 * registers a JavaScript message listener, one wraps the boundary provider in an adapter, and one
 * reads the loaded WebView package by reflection. The first two obtain the boundary provider from
 * the glue factory on each call instead of storing it.
 */
package app.webview.compat;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebView;

import androidx.webkit.WebViewCompat;
import androidx.webkit.internal.WebMessageListenerAdapter;
import androidx.webkit.internal.WebViewFeatureInternal;
import androidx.webkit.internal.WebViewGlueCommunicator;
import androidx.webkit.internal.WebViewProviderAdapter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public abstract class WebViewCompatHelper {

   /**
    * Set only in the static initializer below, where it is always 0.
    */
   public static final int NONE;


   static {
     NONE = 0;
     Uri.parse("*");
     Uri.parse("");
   }

   public static void addWebMessageListener2(final WebView webview, String jsObjectName,
                                             Set<String> allowedOriginRules,
                                             final WebViewCompat.WebMessageListener listener) {
     // Throws the library's UnsupportedOperationException before any provider is created when the
     // WebView lacks web message listener support.
     if(!WebViewFeatureInternal.WEB_MESSAGE_LISTENER.isSupportedByWebView())
       throw WebViewFeatureInternal.getUnsupportedOperationException();

     WebViewProviderBoundaryInterface provider = WebViewGlueCommunicator.getFactory().createWebView(webview);
     // The boundary call takes a String array, so the set is copied into one; an empty set gives
     // an empty array.
     String[] allowedOriginRulesArray = allowedOriginRules.toArray(new String[0]);
     // The listener goes in an adapter and then an invocation handler, so the boundary interface
     // never receives it directly.
     WebMessageListenerAdapter listenerHolder = new WebMessageListenerAdapter(listener);
     java.lang.reflect.InvocationHandler listenerAdapter = BoundaryInterfaceReflectionUtil.createInvocationHandlerFor(listenerHolder);
     provider.addWebMessageListener(
            jsObjectName, allowedOriginRulesArray, listenerAdapter);
   }

   /**
    * Each call builds a new adapter, so callers that need the same adapter again must keep the one
    * returned.
    */
   public static WebViewProviderAdapter createProvider(WebView webview) {
    WebViewProviderBoundaryInterface boundaryProvider = WebViewGlueCommunicator.getFactory().createWebView(webview);
    WebViewProviderAdapter provider = new WebViewProviderAdapter(boundaryProvider);
    return provider;
   }

  // Reads the loaded WebView package through the hidden WebViewFactory API.
  public static PackageInfo getLoadedPackageInfo()
          throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
     // Any of these reflective steps can throw one of the declared checked exceptions; invoke is
     // passed a null target, which only works for a static method.
     Class<?> webViewFactoryClass = Class.forName("android.webkit.WebViewFactory");
     Method getLoadedPackageInfoMethod = webViewFactoryClass.getMethod("getLoadedPackageInfo");
     PackageInfo packageInfo = (PackageInfo) getLoadedPackageInfoMethod.invoke(null);
     return packageInfo;
   }

}
