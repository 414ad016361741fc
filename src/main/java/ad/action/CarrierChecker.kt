package ad.action

import app.core.DeviceInfo
import app.tracking.TrackerInfo
import com.applovin.impl.sdk.ad.hct000i00000I_2
import com.elmelin.chat.gp.third.ad.core.AdEventManager

class CarrierChecker : ActionOwner {

    companion object {
        val holder = AdEventManager(CarrierCheckerFactory)
        /** The checker itself (created on first use). */
        val instance: CarrierChecker get() = holder.get()

        /**
         * False when the country code is empty or shorter than three characters. Otherwise its
         * first three characters (the MCC) are looked up in the carrierFlag list.
         */
        fun matchesCarrier(carrierFlag: String): Boolean {
            DeviceInfo.instance.get()
            val countryCode = TrackerInfo.instance.get().getCountryCode()
            if (countryCode.isNotEmpty()) {
                val event = hct000i00000I_2(true, arrayOf("CarrierCode", countryCode))
                TrackerInfo.instance.get().requestAdId(hct000i00000I_2(event, 27))
                if (countryCode.length >= 3) {
                    val substring = countryCode.substring(0, 3)
                    return carrierFlag.contains(substring)
                }
            }
            return false
        }
    }
}
