package com.calnono.one.pl.gartavo.ui.features.sfa.sms

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.pl.gartavo.ui.features.sfa.GartaVoSfaEventHandler
import com.calnono.one.pl.gartavo.ui.features.sfa.SfaNavigation
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import app.protection.Marker
import otp.OtpRegistrar

/**
 * A [Marker] of [GartaVoOtpSmsFragment] which injects its dependencies.
 */
class GartaVoOtpSmsFragment_MembersInjector : Marker<GartaVoOtpSmsFragment> {

    companion object {

        /**
         * Injects [viewModelFactory] into [instance].
         */
        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(
            instance: GartaVoOtpSmsFragment,
            viewModelFactory: ViewModelFactory,
        ) {
            instance.setViewModelFactory(viewModelFactory)
        }

        /**
         * Injects [otpManager] into [instance].
         */
        @JvmStatic
        @MethodMarker
        fun injectOtpManager(
            instance: GartaVoOtpSmsFragment,
            otpManager: OtpRegistrar,
        ) {
            // The OtpRegistrar is handed to setSheetManager, so on the fragment it lives behind
            // the sheet-manager setter, not under the otpManager name.
            instance.setSheetManager(otpManager)
        }

        /**
         * Injects [stringLoader] which provides text resources.
         */
        @JvmStatic
        @MethodMarker
        fun injectStringLoader(
            instance: GartaVoOtpSmsFragment,
            stringLoader: LocalizedStrings,
        ) {
            // The LocalizedStrings parameter named stringLoader reaches the fragment through
            // setStringProvider.
            instance.setStringProvider(stringLoader)
        }

        /**
         * Injects [loadingManager] used for loading indication.
         */
        @JvmStatic
        @MethodMarker
        fun injectLoadingManager(
            instance: GartaVoOtpSmsFragment,
            loadingManager: LoadingFragmentManager,
        ) {
            instance.setLoadingManager(loadingManager)
        }

        /**
         * Injects [trackerManager] used for tracking user interaction.
         */
        @JvmStatic
        @MethodMarker
        fun injectTrackerManager(
            instance: GartaVoOtpSmsFragment,
            trackerManager: AnalyticsTracker,
        ) {
            // The AnalyticsTracker parameter named trackerManager is set through setTracker.
            instance.setTracker(trackerManager)
        }

        /**
         * Injects [sfaNavigation] used for navigating within the SFA flow.
         */
        @JvmStatic
        @MethodMarker
        fun injectSfaNavigation(
            instance: GartaVoOtpSmsFragment,
            sfaNavigation: SfaNavigation,
        ) {
            instance.setNavigator(sfaNavigation)
        }

        /**
         * Injects [toolbarManager] which handles the top bar.
         */
        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(
            instance: GartaVoOtpSmsFragment,
            toolbarManager: OneTopBarManager,
        ) {
            instance.setTopBarManager(toolbarManager)
        }

        /**
         * Injects [gartaVoSfaEventRenderer] used for showing alerts of this feature.
         */
        @JvmStatic
        @MethodMarker
        fun injectEventRenderer(
            instance: GartaVoOtpSmsFragment,
            gartaVoSfaEventRenderer: GartaVoSfaEventHandler,
        ) {
            // This passes the GartaVoSfaEventHandler to setAlertHandler. The method name
            // injectEventRenderer and the parameter name gartaVoSfaEventRenderer refer to this
            // same value.
            instance.setAlertHandler(gartaVoSfaEventRenderer)
        }
    }
}
