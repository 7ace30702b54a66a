/*
 * Writes each of the fragment's four dependencies into it: every static function takes the
 * fragment and one object and assigns that object to the matching property. It does no checks and
 * has no other side effects, so each property must be assignable from this package.
 */
package com.calnono.one.cards.ui.feature.operative.cvvpan.otp

import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import dagger.MembersInjector
import app.cards.tracker.CardsTracker

class CardCvvPanOtpFragment_MembersInjector : MembersInjector<CardCvvPanOtpFragment> {

    companion object {
        @JvmStatic
        fun injectBackStackObservable(
            instance: CardCvvPanOtpFragment,
            backStackObservable: BackStackObservable
        ) {
            instance.backStackObservable = backStackObservable
        }

        @JvmStatic
        fun injectCardsTracker(instance: CardCvvPanOtpFragment, cardsTracker: CardsTracker) {
            instance.cardsTracker = cardsTracker
        }

        @JvmStatic
        fun injectCoreFragmentProvider(
            instance: CardCvvPanOtpFragment,
            coreFragmentProvider: ScreenProvider
        ) {
            instance.coreFragmentProvider = coreFragmentProvider
        }

        @JvmStatic
        fun injectErrorHandler(
            instance: CardCvvPanOtpFragment,
            errorHandler: GlobalErrorHandler
        ) {
            instance.errorHandler = errorHandler
        }
    }
}
