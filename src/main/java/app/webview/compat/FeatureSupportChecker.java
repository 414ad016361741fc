/*
 * Looks up androidx webkit's internal WebView features by their public name and tells whether any
 * feature with that name reports support. Because several internal features can share one public
 * name, all of them are collected first and then checked one by one.
 */
package app.webview.compat;

import androidx.webkit.internal.ConditionallySupportedFeature;
import androidx.webkit.internal.WebViewFeatureInternal;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class FeatureSupportChecker {

  // Returns true if any feature with the given public name is supported.
  public static boolean isFeatureSupported(String featureName) {
     // The set is rebuilt from the enum values on every call, so no state is kept between calls.
     Set<ConditionallySupportedFeature> allFeatures = new HashSet<ConditionallySupportedFeature>(Arrays.asList(WebViewFeatureInternal.values()));
     Set<ConditionallySupportedFeature> features = Collections.unmodifiableSet(allFeatures);
     Set<ConditionallySupportedFeature> matchingFeatures = new HashSet();

     Iterator iterator = features.iterator();
     while (iterator.hasNext()) {
      ConditionallySupportedFeature conditionallySupportedFeature = (ConditionallySupportedFeature) iterator.next();
      if (conditionallySupportedFeature.getPublicFeatureName().equals(featureName)) {
        matchingFeatures.add(conditionallySupportedFeature);
       }
     }

     // A name with no match throws a RuntimeException rather than returning false.
     if(matchingFeatures.isEmpty()) {
      throw new RuntimeException("Unknown feature ".concat(featureName));
     }

    iterator = matchingFeatures.iterator();

     // This stops at the first supported match. For example, with two matches where only the
     // second is supported, it returns true; if no match is supported, it returns false.
     do {
       if (!iterator.hasNext()) {
        return false;
       }
     } while (!((ConditionallySupportedFeature) iterator.next()).isSupported());

     return true;
   }


}
