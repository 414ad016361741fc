package app.renronix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import t.sdk.tp.ad.iAdModel;
import t.sdk.tp.ad.max.MaxMgr;
import t.sdk.tp.logic.model.AdLibType;
import t.sdk.tp.logic.model.TpAdType;

/**
 * Static registry of enabled ad libraries and of models per library and ad type.
 */
public abstract class RenroNix {
   public static final ArrayList enabledTypes = new ArrayList();
   public static boolean initialized;
   public static final HashMap modelsByType = new HashMap();
   public static boolean started = false;

   /**
    * Returns false until initialized is set, then true whichever libraries are enabled.
    */
   public static final boolean initAds() {
      if (initialized) {
         AdLibType type = AdLibType.Max;
         if (enabledTypes.contains(type)) {
            MaxMgr.hasInited();
         }

         type = AdLibType.TopOn;
         isTypeEnabled(type);
         type = AdLibType.Admob;
         isTypeEnabled(type);
         return true;
      } else {
         return false;
      }
   }

   public static final boolean isTypeEnabled(AdLibType type) {
      return enabledTypes.contains(type);
   }

   /**
    * A null model is ignored. The inner map is created on first use, and re-registering a pair
    * replaces the model.
    */
   public static final void registerModel(AdLibType adLibType, TpAdType adType, iAdModel model) {
      if (model != null) {
         if (!modelsByType.containsKey(adLibType)) {
            modelsByType.put(adLibType, new HashMap());
         }

         ((Map)modelsByType.get(adLibType)).put(adType, model);
      }
   }
}
