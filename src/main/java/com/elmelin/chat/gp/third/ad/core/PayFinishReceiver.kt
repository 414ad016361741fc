package com.elmelin.chat.gp.third.ad.core

/** AdActionHandler under the name these callers use (kind 4: the purchase manager's re-check). */
typealias PayFinishReceiver = AdActionHandler
