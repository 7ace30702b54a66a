/*
 * Gives a CardPayOffSignatureFragment its error handler, top bar manager and analytics tracker by
 * writing each one into a settable property of the passed instance. Each static method handles one
 * dependency and does not depend on the others, so they can be called in any order. A dependency
 * stays unset until its method is called.
 */
package com.calnono.one.cards.ui.feature.operative.payoff.signature

import analytics2.AnalyticsTracker
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import app.protection.Marker

class CardPayOffSignatureFragmentMembersInjector : Marker<CardPayOffSignatureFragment> {

    companion object {
        @JvmStatic
        fun injectErrorHandler(
            instance: CardPayOffSignatureFragment,
            errorHandler: GlobalErrorHandler,
        ) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectTopBarManager(
            instance: CardPayOffSignatureFragment,
            oneTopBarManager: OneTopBarManager,
        ) {
            instance.oneTopBarManager = oneTopBarManager
        }

        @JvmStatic
        fun injectTrackerManager(
            instance: CardPayOffSignatureFragment,
            trackerManager: AnalyticsTracker,
        ) {
            instance.trackerManager = trackerManager
        }
    }
}
