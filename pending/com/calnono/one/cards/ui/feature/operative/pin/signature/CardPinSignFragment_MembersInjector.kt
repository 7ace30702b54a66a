/*
 * Assigns a CardsTracker to a CardPinSignFragment's tracker field through the static injectTracker
 * helper.
 */
package com.calnono.one.cards.ui.feature.operative.pin.signature

import app.cards.tracker.CardsTracker

class CardPinSignFragment_MembersInjector : dagger.MembersInjector<CardPinSignFragment> {

    companion object {
        @JvmStatic
        fun injectTracker(instance: CardPinSignFragment, tracker: CardsTracker) {
            instance.tracker = tracker
        }
    }
}
