package app.ad.model

import com.elmelin.chat.gp.third.ad.model.AdType
import com.elmelin.chat.gp.third.ad.model.NativeAdUIType

/** A native placement and the layout its ad is drawn with (ChatAdUtils.nativeAdSpecs). */
class NativeAdSpec(val adType: AdType, val uiType: NativeAdUIType)
