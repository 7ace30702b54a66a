/*
 * Extension flags that classify a RealTimeOffer by comparing its location id with the two card
 * interstitial location ids; isInterstitialType is true for either one.
 */
package app.cards.location

import app.lanvodex.RealTimeOffer
import com.calnono.one.cards.common.location.CardRTOLocation

val RealTimeOffer.isInterstitial: Boolean
    get() = location.locationId == CardRTOLocation.Interstitial.locationId

val RealTimeOffer.isBottomSheetInterstitial: Boolean
    get() = location.locationId == CardRTOLocation.BottomSheetInterstitial.locationId

val RealTimeOffer.isInterstitialType: Boolean
    get() = isInterstitial || isBottomSheetInterstitial
