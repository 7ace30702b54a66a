/*
 * Assigns collaborators to an already created PelbeDexRecipientSelectionFragment from outside the
 * class. Each static method takes the fragment and one dependency and writes it straight to the
 * matching property, with no checks and nothing kept here. The setters don't depend on each other,
 * so any order works, and a repeated call simply overwrites the earlier value. @JvmStatic lets
 * Java callers use them as plain static methods on the class.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.selection.recipient

import annotations.MethodMarker
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import analytics2.AnalyticsTracker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import app.protection.Marker
import progressbar.holder.CustomProgressBarHolder

/**
 * Holds no state of its own; the companion methods are the only members and act only on the
 * instance passed to them.
 */
class PelbeDexRecipientSelectionFragmentInjector : Marker<PelbeDexRecipientSelectionFragment> {
    companion object {
        @MethodMarker
        @JvmStatic
        fun setViewModelFactory(instance: PelbeDexRecipientSelectionFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @MethodMarker
        @JvmStatic
        fun setTracker(instance: PelbeDexRecipientSelectionFragment, trackerManager: AnalyticsTracker) {
            // The parameter type is AnalyticsTracker, but it is stored in the fragment's
            // trackerManager property.
            instance.trackerManager = trackerManager
        }

        @MethodMarker
        @JvmStatic
        fun setAnalyticsLogger(instance: PelbeDexRecipientSelectionFragment, dynatraceManager: DynatraceLogger) {
            // The DynatraceLogger goes into the property named dynatraceManager, even though the
            // setter is named setAnalyticsLogger.
            instance.dynatraceManager = dynatraceManager
        }

        @MethodMarker
        @JvmStatic
        fun setToolbarManager(instance: PelbeDexRecipientSelectionFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

        @MethodMarker
        @JvmStatic
        fun setStringResources(instance: PelbeDexRecipientSelectionFragment, stringLoader: LocalizedStrings) {
            // The LocalizedStrings dependency is stored under the name stringLoader.
            instance.stringLoader = stringLoader
        }

        @MethodMarker
        @JvmStatic
        fun setLoadingManager(
            instance: PelbeDexRecipientSelectionFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @MethodMarker
        @JvmStatic
        fun setProgressController(instance: PelbeDexRecipientSelectionFragment, stepBarManager: CustomProgressBarHolder) {
            // The CustomProgressBarHolder passed to setProgressController is stored in
            // stepBarManager.
            instance.stepBarManager = stepBarManager
        }
    }
}
