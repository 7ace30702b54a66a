/*
 * Sets FreezeBottomSheet.cardsTracker through one static method, the same field that onAttach
 * fills by injection.
 */
package com.calnono.one.cards.ui.feature.operative.unfreeze

import injection2.Marker2
import app.cards.tracker.CardsTracker

class FreezeBottomSheet_MembersInjector : Marker2<FreezeBottomSheet> {
  public companion object {
    @JvmStatic
    public fun injectCardsTracker(instance: FreezeBottomSheet, cardsTracker: CardsTracker): Unit {
      instance.cardsTracker = cardsTracker
    }
  }
}
