/*
 * Assigns dependencies into the fields of a GartaVoVoiceBotFragment, with one static setter per
 * dependency in the companion object. Each setter writes its single argument into one field of the
 * given instance and returns nothing. The setters do not depend on each other, so the code sets no
 * call order among them. Several fields are named differently from the parameters that fill them.
 */
package com.calnono.one.pl.gartavo.ui.features.voicebot

import app.logging3.DynatraceLogger
import app.navigation6.GartaVoFlow
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import analytics2.AnalyticsTracker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands

class GartaVoVoiceBotFragmentMembersInjector : dagger.MembersInjector<GartaVoVoiceBotFragment> {
    companion object {
        @JvmStatic
        fun injectDynatraceManager(
            instance: GartaVoVoiceBotFragment,
            dynatraceManager: DynatraceLogger
        ) {
            // The DynatraceLogger passed as dynatraceManager goes into the logger field.
            instance.logger = dynatraceManager
        }

        @JvmStatic
        fun injectErrorHandler(
            instance: GartaVoVoiceBotFragment,
            errorHandler: GlobalErrorHandler
        ) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectExternalNavigator(
            instance: GartaVoVoiceBotFragment,
            externalNavigator: NavigationCommands
        ) {
            // The externalNavigator parameter is stored in the field named navigator.
            instance.navigator = externalNavigator
        }

        @JvmStatic
        fun injectInternalNavigator(
            instance: GartaVoVoiceBotFragment,
            internalNavigator: GartaVoFlow
        ) {
            // The GartaVoFlow passed as internalNavigator is stored as bottomSheetManager, not
            // in a navigator field.
            instance.bottomSheetManager = internalNavigator
        }

        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: GartaVoVoiceBotFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectStringLoader(
            instance: GartaVoVoiceBotFragment,
            stringLoader: LocalizedStrings
        ) {
            // The LocalizedStrings passed as stringLoader is stored as resourceProvider.
            instance.resourceProvider = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: GartaVoVoiceBotFragment,
            toolbarManager: OneTopBarManager
        ) {
            // The toolbarManager parameter is stored in the topBarManager field.
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectTrackerManager(
            instance: GartaVoVoiceBotFragment,
            trackerManager: AnalyticsTracker
        ) {
            instance.trackerManager = trackerManager
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: GartaVoVoiceBotFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
