/*
 * Injects a CardBlockSignFragment's error handler and analytics tracker through two static
 * companion methods, each assigning the supplied object to the fragment's matching property. The
 * two calls do not depend on each other and can run in either order.
 */
package com.calnono.one.cards.ui.feature.operative.block.signature

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import injection2.Marker2

class CardBlockSignFragmentInjector : Marker2<CardBlockSignFragment> {
    companion object {
        const val PRIORITY = 8

        @JvmStatic
        @MethodMarker
        fun injectErrorHandler(instance: CardBlockSignFragment, errorHandler: ErrorHandler) {
            instance.errorHandler = handler = errorHandler
        }

        @JvmStatic
        @MethodMarker
        fun injectTracker(instance: CardBlockSignFragment, trackerManager: AnalyticsTracker) {
            instance.tracker = tracker = trackerManager
        }
    }
}
