/*
 * Static helpers assign the fragment's two lateinit dependencies; each takes the target fragment
 * and the value to store.
 */
package com.calnono.one.cards.ui.feature.operative.change_payment.view.card_selection

import progressbar.holder.FlameProgressBarHolder
import app.cards.tracker.CardsTracker

class RalleLioCardSelectionFragmentInjector : dagger.MembersInjector<RalleLioCardSelectionFragment> {

    companion object {

        /**
         * JvmStatic exposes the helper as a static method on the injector class, so Java callers
         * need no companion instance.
         */
        @JvmStatic
        fun injectCardsTracker(
            instance: RalleLioCardSelectionFragment,
            cardsTracker: CardsTracker
        ) {
            instance.cardsTracker = cardsTracker
        }

        @JvmStatic
        fun injectFlameProgressBarManager(
            instance: RalleLioCardSelectionFragment,
            flameProgressBarManager: FlameProgressBarHolder
        ) {
            instance.flameProgressBarManager = flameProgressBarManager
        }
    }
}
