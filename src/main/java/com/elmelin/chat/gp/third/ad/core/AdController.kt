package com.elmelin.chat.gp.third.ad.core

/** The per-type ad controller under the name the screens use: see ad.control.AdController. */
typealias AdController = ad.control.AdController
