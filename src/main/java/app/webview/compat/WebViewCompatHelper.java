package app.webview.compat;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebView;

import androidx.webkit.WebViewCompat;
import androidx.webkit.internal.hct00i0000I00_2;
import androidx.webkit.internal.hct00i0000Ii0_2;
import androidx.webkit.internal.hct00i0000Ii_2;

import com.facebook.ads.internal.dynamicloading.hct000i0000iI0_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public abstract class WebViewCompatHelper {

   public static final int NONE;


   static {
     NONE = 0;
     Uri.parse("*");
     Uri.parse("");
   }

   public static void addWebMessageListener2(final WebView webview, String jsObjectName,
                                             Set<String> allowedOriginRules,
                                             final WebViewCompat.WebMessageListener listener) {
     // Unless this check passes, the exception from hct0000i000000I is thrown and no listener is
     // registered.
     if(!hct00i0000Ii0_2.hct000i00000I.hct000i00000iI())
       throw hct00i0000Ii0_2.hct0000i000000I();

     hct00i0000I00_2 provider = createProvider(webview);
     // The boundary call takes an array, so the set is copied; an empty set gives an empty array.
     String[] allowedOriginRulesArray = allowedOriginRules.toArray(new String[0]);
     hct00i0000I00_2 listenerHolder = new hct00i0000I00_2(0, false);
     listenerHolder.hct000i00000iI = listener;
     // The listener goes in a holder and then an adapter, so the boundary interface never receives
     // it directly.
     hct000i0000iI0_2 listenerAdapter = new hct000i0000iI0_2(listenerHolder, 1);
     ((WebViewProviderBoundaryInterface) provider.hct000i00000iI).addWebMessageListener(
            jsObjectName, allowedOriginRulesArray, listenerAdapter);
   }

   /**
    * Each call wraps a new boundary provider for the given WebView.
    */
   public static hct00i0000I00_2 createProvider(WebView webview) {
    // The value is unused; reading a static field forces the class to initialize first.
    Object ignored = hct00i0000I00_2.hct000i00000I0;
    WebViewProviderBoundaryInterface boundaryProvider = hct00i0000Ii_2.hct0000i000000I.createWebView(webview);
    hct00i0000I00_2 provider = new hct00i0000I00_2(8, false);
    provider.hct000i00000iI = boundaryProvider;
    return provider;
   }

  // Reads the loaded WebView package through the hidden WebViewFactory API.
  public static PackageInfo getLoadedPackageInfo()
          throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
     Class<?> webViewFactoryClass = Class.forName("android.webkit.WebViewFactory");
     Method getLoadedPackageInfoMethod = webViewFactoryClass.getMethod("getLoadedPackageInfo");
     // The receiver is null because the method is static; anything it throws arrives wrapped in
     // InvocationTargetException.
     PackageInfo packageInfo = (PackageInfo) getLoadedPackageInfoMethod.invoke(null);
     return packageInfo;
   }

}
