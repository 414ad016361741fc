package app.tracking2

import tp.ad.kwai.api.KwaiSDK

/** The ipinfo.io reply ({country, …}): the same shape the Kwai SDK reads. */
typealias IpInfo = KwaiSDK.IPInfoData
