/*
 * Sets the fragment's analytics tracker and global error handler from outside it, writing each one
 * straight into the fragment's mutable property through one of two static setters.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.compose.signature

import analytics2.AnalyticsTracker
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import injection.InstanceInjector as MembersInjector

class ValviTixSignatureComposeFragmentMembersInjector :
    MembersInjector<ValviTixSignatureComposeFragment> {

    companion object {
        /**
         * JvmStatic lets Java callers use these setters as static methods on the class itself,
         * without going through the companion.
         */
        @JvmStatic
        fun injectTrackerManager(
            instance: ValviTixSignatureComposeFragment,
            trackerManager: AnalyticsTracker
        ) {
            instance.trackerManager = trackerManager
        }

        @JvmStatic
        fun injectErrorHandler(
            instance: ValviTixSignatureComposeFragment,
            errorHandler: GlobalErrorHandler
        ) {
            instance.errorHandler = errorHandler
        }
    }
}
