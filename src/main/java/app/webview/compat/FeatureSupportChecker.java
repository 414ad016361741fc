package app.webview.compat;

import androidx.webkit.internal.ConditionallySupportedFeature;
import androidx.webkit.internal.hct000i00000I0_2;
import androidx.webkit.internal.hct000i00000iI_2;
import androidx.webkit.internal.hct00i0000Ii0_2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class FeatureSupportChecker {

  // Returns true if any feature with the given public name is supported.
  public static boolean isFeatureSupported(String featureName) {
     // The value is unused; reading it forces that class to initialize before the feature set is
     // read.
     hct000i00000iI_2 ignored = hct00i0000Ii0_2.hct0000i000000I;
     Set<ConditionallySupportedFeature> allFeatures = hct000i00000I0_2.hct000i00000I0;
     Set<ConditionallySupportedFeature> features = Collections.unmodifiableSet(allFeatures);
     Set<ConditionallySupportedFeature> matchingFeatures = new HashSet();

     Iterator iterator = features.iterator();
     while (iterator.hasNext()) {
      ConditionallySupportedFeature conditionallySupportedFeature = (ConditionallySupportedFeature) iterator.next();
      if (conditionallySupportedFeature.getPublicFeatureName().equals(featureName)) {
        matchingFeatures.add(conditionallySupportedFeature);
       }
     }

     // A name with no match throws rather than returning false. A null name also matches nothing,
     // and concat(null) then throws NullPointerException.
     if(matchingFeatures.isEmpty()) {
      throw new RuntimeException("Unknown feature ".concat(featureName));
     }

    iterator = matchingFeatures.iterator();

     // Returns true at the first supported match, and false only if every match is unsupported.
     do {
       if (!iterator.hasNext()) {
        return false;
       }
     } while (!((ConditionallySupportedFeature) iterator.next()).isSupported());

     return true;
   }


}
