/*
 * Static helpers that hand one dependency each to an OtpSmsLoginFragment by calling a setter on
 * it. Each helper takes the fragment first and the dependency second. They keep no state of their
 * own, so they can run in any order. Several helpers pass their argument to a setter with a
 * different name, so the setter called, not the helper name, decides which fragment property is
 * filled.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.sfa.sms

import dagger.MembersInjector as b_2
import analytics2.AnalyticsTracker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.pl.login.ui.features.unremembereduser.sfa.SfaEventRenderer
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import otp.OtpRegistrar
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class OtpSmsLoginFragmentMembersInjector : b_2<OtpSmsLoginFragment> {
    
    companion object {
        @JvmStatic
        fun injectLoadingFragmentManager(instance: OtpSmsLoginFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.setLoadingManager(loadingFragmentManager)
        }
        
        @JvmStatic
        fun injectOtpManager(instance: OtpSmsLoginFragment, otpManager: OtpRegistrar) {
            // The OtpRegistrar goes through setFocusManager, so whatever that setter fills on the
            // fragment ends up holding the OTP registrar.
            instance.setFocusManager(otpManager)
        }
        
        @JvmStatic
        fun injectSfaEventRenderer(instance: OtpSmsLoginFragment, sfaEventRenderer: SfaEventRenderer) {
            // The SfaEventRenderer is handed to the fragment through setNavigator.
            instance.setNavigator(sfaEventRenderer)
        }
        
        @JvmStatic
        fun injectStringLoader(instance: OtpSmsLoginFragment, stringLoader: LocalizedStrings) {
            // The LocalizedStrings instance reaches the fragment through setStringProvider.
            instance.setStringProvider(stringLoader)
        }
        
        @JvmStatic
        fun injectToolbarManager(instance: OtpSmsLoginFragment, toolbarManager: GenericToolbarManager) {
            instance.setToolbarManager(toolbarManager)
        }
        
        @JvmStatic
        fun injectTrackerManager(instance: OtpSmsLoginFragment, trackerManager: AnalyticsTracker) {
            instance.setTrackerManager(trackerManager)
        }
        
        @JvmStatic
        fun injectViewModelFactory(instance: OtpSmsLoginFragment, viewModelFactory: ViewModelFactory) {
            instance.setViewModelFactory(viewModelFactory)
        }
    }
}
