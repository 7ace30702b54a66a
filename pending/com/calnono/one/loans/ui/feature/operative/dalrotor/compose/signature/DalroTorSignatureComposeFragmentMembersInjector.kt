/*
 * Sets the error handler and analytics tracker on a DalroTorSignatureComposeFragment through two
 * static setters, each writing its argument straight into the matching fragment field.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.compose.signature

import analytics2.AnalyticsTracker
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import injection.InstanceInjector as MembersInjector

class DalroTorSignatureComposeFragmentMembersInjector : MembersInjector<DalroTorSignatureComposeFragment> {

    companion object {
        /**
         * Calling a setter again replaces the earlier value, since each one is a plain field
         * assignment.
         */
        @JvmStatic
        fun injectErrorHandler(instance: DalroTorSignatureComposeFragment, errorHandler: ErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectTrackerManager(instance: DalroTorSignatureComposeFragment, trackerManager: AnalyticsTracker) {
            instance.trackerManager = trackerManager
        }
    }
}
