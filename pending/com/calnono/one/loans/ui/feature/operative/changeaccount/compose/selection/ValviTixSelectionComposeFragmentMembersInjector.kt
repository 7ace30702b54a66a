/*
 * Static setters that hand each dependency to ValviTixSelectionComposeFragment by writing it
 * straight into the matching fragment field, with no checks or return value. There is one method
 * per field. Several parameter names differ from the field they fill: the flame progress bar goes
 * to progressBarManager, the legacy string loader to stringProvider, the toolbar manager to
 * topBarManager and the tracker manager to tracker. The fragment holds a collaborator only after
 * its setter has been called for that instance.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.compose.selection

import analytics2.AnalyticsTracker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import app.protection.Marker
import progressbar.holder.FlameProgressBarHolder

class ValviTixSelectionComposeFragmentMembersInjector : Marker<ValviTixSelectionComposeFragment> {
    companion object {
        @JvmStatic
        fun injectErrorHandler(instance: ValviTixSelectionComposeFragment, errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectFlameProgressbarManager(instance: ValviTixSelectionComposeFragment, flameProgressbarManager: FlameProgressBarHolder) {
            instance.progressBarManager = flameProgressbarManager
        }

        @JvmStatic
        fun injectLegacyStringLoader(instance: ValviTixSelectionComposeFragment, legacyStringLoader: LocalizedStrings) {
            instance.stringProvider = legacyStringLoader
        }

        @JvmStatic
        fun injectLoadingFragmentManager(instance: ValviTixSelectionComposeFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectToolbarManager(instance: ValviTixSelectionComposeFragment, toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectTrackerManager(instance: ValviTixSelectionComposeFragment, trackerManager: AnalyticsTracker) {
            instance.tracker = trackerManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: ValviTixSelectionComposeFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
