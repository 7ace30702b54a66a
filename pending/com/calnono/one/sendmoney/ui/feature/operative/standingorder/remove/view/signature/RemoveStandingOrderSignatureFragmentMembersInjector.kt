/*
 * Fills the three lateinit dependencies of RemoveStandingOrderSignatureFragment: the loading
 * manager, the global error handler and the analytics tracker. There is one static method per
 * field, and @JvmStatic makes each callable directly on the class from Java. Each method does
 * nothing but assign, so calling it again replaces the earlier instance, and a field whose method
 * is never called stays uninitialized.
 */
package com.calnono.one.sendmoney.ui.feature.operative.standingorder.remove.view.signature

import analytics2.AnalyticsTracker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import injection.MembersInjectorMarker

class RemoveStandingOrderSignatureFragmentMembersInjector : MembersInjectorMarker<RemoveStandingOrderSignatureFragment> {

    companion object {

        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: RemoveStandingOrderSignatureFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectErrorHandler(instance: RemoveStandingOrderSignatureFragment, errorHandler: ErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectTrackerManager(
            instance: RemoveStandingOrderSignatureFragment,
            trackerManager: AnalyticsTracker
        ) {
            instance.trackerManager = trackerManager
        }
    }
}
