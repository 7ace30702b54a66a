/*
 * Container screen state: Idle until an offer loads, then ReadyView carrying that offer.
 */
package com.calnono.one.lanvodex.ui.feature.interstitial.container

import app.lanvodex.RealTimeOffer

sealed class ViewState {
    object Idle : ViewState()
    data class ReadyView(val realTimeOfferModel: RealTimeOffer) : ViewState()
}
