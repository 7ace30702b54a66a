package com.calnono.one.lanvodex.ui.feature.viewmodel

/** The offers' loading state as RealTimeOfferViewModel sets it: loading while offers are requested, idle after a failure. */
object Idle

object Loading
