/*
 * Puts dependencies into a NorriZaPhoneNumberFragment one at a time through static helpers in the
 * FragmentInjector companion, each taking the fragment and a single dependency. Seven of the eight
 * helpers assign a fragment property directly, while the string loader goes through setResources
 * instead. The seven assigned properties are all different, so those assignments never overwrite
 * one another whatever order they run in. Nothing here checks that every helper was called.
 */
package com.calnono.one.pl.blik.ui.features.settings.phonetransfer.registernumber

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.pl.blik.ui.features.InternalNavigator
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import dagger.MembersInjector
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class NorriZaPhoneNumberFragmentMembersInjector : MembersInjector<NorriZaPhoneNumberFragment> {
    companion object FragmentInjector {
        @JvmStatic
        @MethodMarker
        fun injectTrackerManager(
            instance: NorriZaPhoneNumberFragment,
            trackerManager: AnalyticsTracker,
        ) {
            // The parameter is named trackerManager but lands in the property tracker.
            instance.tracker = trackerManager
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(
            instance: NorriZaPhoneNumberFragment,
            stringLoader: LocalizedStrings,
        ) {
            // Unlike the other helpers this is a method call, so what happens to the strings is
            // decided by the fragment's setResources.
            instance.setResources(stringLoader)
        }

        @JvmStatic
        @MethodMarker
        fun injectErrorHandler(
            instance: NorriZaPhoneNumberFragment,
            errorHandler: GlobalErrorHandler,
        ) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        @MethodMarker
        fun injectInternalNavigator(
            instance: NorriZaPhoneNumberFragment,
            internalNavigator: InternalNavigator,
        ) {
            // The navigator is stored under the property coordinator.
            instance.coordinator = internalNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(
            instance: NorriZaPhoneNumberFragment,
            viewModelFactory: ViewModelFactory,
        ) {
            instance.factory = viewModelFactory
        }

        @JvmStatic
        @MethodMarker
        fun injectDynatraceManager(
            instance: NorriZaPhoneNumberFragment,
            dynatraceManager: DynatraceLogger,
        ) {
            instance.logger = dynatraceManager
        }

        @JvmStatic
        @MethodMarker
        fun injectLoadingFragmentManager(
            instance: NorriZaPhoneNumberFragment,
            loadingFragmentManager: LoadingFragmentManager,
        ) {
            instance.loadingManager = loadingFragmentManager
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(
            instance: NorriZaPhoneNumberFragment,
            toolbarManager: GenericToolbarManager,
        ) {
            instance.toolbarManager = toolbarManager
        }
    }
}
