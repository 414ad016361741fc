/*
 * Holds the fusing state of one ad group: daily click, impression and price totals that
 * TpSDKDataMgr keeps under keys built from groupName, plus the time the group's last ad closed.
 * shouldFuse takes the normal and crazy limit sets from the group's FusingInfo, falling back to
 * the ADConstant defaults for each set it lacks. It switches to the crazy set when a tunnel
 * interface is up or RenroNix.started is set, and reports true when any single limit is hit.
 */
package app.ad.group;

import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.JsonUtils;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

import app.renronix.RenroNix;
import app.core.DeviceInfo;
import app.util.LogHelper;
import ads.sdk.tp.helper.TpSDKDataMgr;
import t.sdk.tp.logic.model.ADConstant;
import t.sdk.tp.logic.model.FusingConfig;
import t.sdk.tp.logic.model.FusingInfo;

public abstract class FusingAdGroupBase {
   /**
    * Milliseconds since the epoch; while it stays 0 the elapsed time is huge, so the show-interval
    * ban does not apply.
    */
   public long lastShowTime;
   public final FusingInfo fusingInfo;
   public final String groupName;
   public final String showCountKey;

   public FusingAdGroupBase(FusingInfo fusingInfo, String showCountKey, String groupName) {
      this.showCountKey = showCountKey;
      if (fusingInfo != null) {
         LogHelper.log("Fusing Init " + groupName + ":\n" + JsonUtils.formatJson(GsonUtils.toJson(fusingInfo)));
      } else {
         LogHelper.log("Fusing Init " + groupName + " use default config");
      }

      this.fusingInfo = fusingInfo;
      this.groupName = groupName;
   }

   public final int getCapCount() {
      // These daily getters return 0 or 0.0 when nothing has been stored for the key today.
      return TpSDKDataMgr.GetOneDayData("KEY_CAP_CNT_" + this.groupName, 0).intValue();
   }

   public final double getPriceCount() {
      return TpSDKDataMgr.GetOneDayData("KEY_PRICE_CNT_" + this.groupName, 0.0).doubleValue();
   }

   public final int getClickCount() {
      return TpSDKDataMgr.GetOneDayData("KEY_CLICK_CNT_" + this.groupName, 0).intValue();
   }

   public final boolean shouldFuse() {
      FusingConfig normal = ADConstant.tp0000O000000o().normal;
      FusingConfig crazy = ADConstant.tp0000O000000o().crazy;
      if (this.fusingInfo != null) {
         // Each set is replaced only when fusingInfo supplies it, so a partial FusingInfo keeps
         // the default for the other.
         normal = this.fusingInfo.normal != null ? this.fusingInfo.normal : normal;
         crazy = this.fusingInfo.crazy != null ? this.fusingInfo.crazy : crazy;
      }

      int sdkInt = DeviceInfo.sdkInt;

      boolean vpnUsed = false;
      try {
         // A VPN counts as present when an interface that is up and has at least one address is
         // named tun0, tun1 or ppp0; any exception is printed and leaves vpnUsed false.
         Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
         if (niList != null) {
            for (NetworkInterface intf : Collections.list(niList)) {
               if (intf.isUp() && intf.getInterfaceAddresses().size() != 0) {
                  Log.d("SystemUtils ", "isVpnUsed() NetworkInterface Name: " + intf.getName());
                  if ("tun0".equals(intf.getName()) || "tun1".equals(intf.getName()) || "ppp0".equals(intf.getName())) {
                     vpnUsed = true;
                     break;
                  }
               }
            }
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }

      // A VPN tunnel or the registry flag selects the "crazy" limits
      if (vpnUsed || RenroNix.started) {
         normal = crazy;
      }

      boolean isClickBan = this.getClickCount() >= normal.click;
      boolean isCapBan = this.getCapCount() >= normal.cap;
      // Elapsed seconds since the last close are compared with timeDt: a close 20 s ago against
      // timeDt 30 gives 20 < 30, so showing is banned.
      boolean isShowTimeBan = (System.currentTimeMillis() - this.lastShowTime) / 1000.0F < normal.timeDt;
      boolean isPriceBan = this.getPriceCount() >= normal.price;
      // This ban holds while the total show count under showCountKey is still below threshold.
      boolean isMinCapBan = TpSDKDataMgr.GetAdShowCnt(this.showCountKey) < normal.threshold;
      LogHelper.log("AdGroup[" + this.groupName + "]: CheckFusing: \nisClickBan:" + isClickBan + "(" + this.getClickCount() + "-" + normal.click + ")\nisCapBan:" + isCapBan + "(" + this.getCapCount() + "-" + normal.cap + ")\nisShowTimeBan:" + isShowTimeBan + "(" + LogHelper.formatFloat((System.currentTimeMillis() - this.lastShowTime) / 1000.0F) + "-" + normal.timeDt + ")\nisPriceBan:" + isPriceBan + "(" + LogHelper.formatFloat(this.getPriceCount()) + "-" + normal.price + ")\nisMinCapBan:" + isMinCapBan + "(" + TpSDKDataMgr.GetAdShowCnt(this.showCountKey) + "-" + normal.threshold + ")");
      // Any one ban is enough to fuse the group.
      return isCapBan || isClickBan || isShowTimeBan || isPriceBan || isMinCapBan;
   }
}
