/*
 * Sets the error handler, loading fragment manager and analytics tracker on an already constructed
 * DalroTorSignatureFragment by writing its properties directly, one static setter per property.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.view.signature

import analytics2.AnalyticsTracker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import injection2.Marker2

class DalroTorSignatureFragmentMembersInjector :
    Marker2<DalroTorSignatureFragment> {

    /**
     * Each setter is independent, so they may run in any order, and calling one again replaces the
     * earlier value.
     */
    companion object {
        @JvmStatic
        fun injectErrorHandler(instance: DalroTorSignatureFragment, errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: DalroTorSignatureFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectTrackerManager(instance: DalroTorSignatureFragment, trackerManager: AnalyticsTracker) {
            instance.trackerManager = trackerManager
        }
    }
}
