/*
 * Sets the cards tracker on a CardPinOtpFragment from outside it, through a static method on a
 * Marker2 implementation for that fragment.
 */
package com.calnono.one.cards.ui.feature.operative.pin.otp

import annotations.MethodMarker
import injection2.Marker2
import app.cards.tracker.CardsTracker

class CardPinOtpFragment_MembersInjector : Marker2<CardPinOtpFragment> {
    companion object {
        @MethodMarker
        @JvmStatic
        fun injectTracker(instance: CardPinOtpFragment, tracker: CardsTracker) {
            instance.cardsTracker = tracker
        }
    }
}
