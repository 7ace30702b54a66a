/*
 * Sets the fragment's error handler and analytics tracker from outside. Two static helpers on the
 * companion each assign one property of the given instance, and each call replaces whatever value
 * that property held before.
 */
package com.calnono.one.cards.ui.feature.operative.activate.signature

import analytics2.AnalyticsTracker
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import injection2.Marker2

class CardActivationSignFragmentInjector : Marker2<CardActivationSignFragment> {

    companion object InjectorHelper {
        @JvmStatic
        fun injectErrorHandler(instance: CardActivationSignFragment, errorHandler: GlobalErrorHandler) {
            instance.apply { this.errorHandler = errorHandler }
        }

        @JvmStatic
        fun injectTrackerManager(instance: CardActivationSignFragment, trackerManager: AnalyticsTracker) {
            instance.apply { this.trackerManager = trackerManager }
        }
    }
}
