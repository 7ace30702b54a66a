/*
 * Sets the error handler, loading manager and analytics tracker on an existing
 * ValviTixSignatureFragment through static functions, one per dependency. Each function only
 * assigns its field and touches nothing else, so they can be called in any order and independently
 * of one another.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.view.signature

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import injection.InstanceInjector as MembersInjector

class ValviTixSignatureFragment_MembersInjector : MembersInjector<ValviTixSignatureFragment> {

    companion object {
        @MethodMarker
        @JvmStatic
        fun injectErrorHandler(
            instance: ValviTixSignatureFragment,
            errorHandler: GlobalErrorHandler,
        ) {
            instance.errorHandler = errorHandler
        }

        @MethodMarker
        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: ValviTixSignatureFragment,
            loadingFragmentManager: LoadingFragmentManager,
        ) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @MethodMarker
        @JvmStatic
        fun injectTrackerManager(
            instance: ValviTixSignatureFragment,
            trackerManager: AnalyticsTracker,
        ) {
            instance.trackerManager = trackerManager
        }
    }
}
