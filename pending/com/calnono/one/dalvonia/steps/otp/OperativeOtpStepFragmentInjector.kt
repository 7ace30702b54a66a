/*
 * Static setters, marked @JvmStatic so they can be called as plain static methods, that fill the
 * dependency fields of OperativeOtpStepFragment one at a time. Each takes the fragment and one
 * dependency and assigns it to a single field, without reading the fragment or checking the
 * argument. The setters therefore do not depend on each other and can run in any order. Field
 * names do not always follow the parameter or type names, so anyone renaming a field must go by
 * the assignment itself.
 */
package com.calnono.one.dalvonia.steps.otp

import annotations.MethodMarker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import currency.format.CurrencyFormatOptions
import app.intent.IntentNavigator
import analytics2.AnalyticsTracker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import injection2.Marker2
import otp.OtpRegistrar

class OperativeOtpStepFragmentInjector : Marker2<OperativeOtpStepFragment> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectCoreConfig(
            instance: OperativeOtpStepFragment,
            coreConfig: CurrencyFormatOptions
        ) {
            // The CurrencyFormatOptions value is stored in the fragment's otpConfig field.
            instance.otpConfig = coreConfig
        }

        @JvmStatic
        @MethodMarker
        fun injectGlobalErrorHandler(
            instance: OperativeOtpStepFragment,
            globalErrorHandler: GlobalErrorHandler
        ) {
            instance.errorHandler = globalErrorHandler
        }

        @JvmStatic
        @MethodMarker
        fun injectIntentManager(
            instance: OperativeOtpStepFragment,
            intentManager: IntentNavigator
        ) {
            instance.navigator = intentManager
        }

        @JvmStatic
        @MethodMarker
        fun injectLoadingFragmentManager(
            instance: OperativeOtpStepFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        @MethodMarker
        fun injectOtpManager(
            instance: OperativeOtpStepFragment,
            otpManager: OtpRegistrar
        ) {
            // The OtpRegistrar goes into the fragment's sessionManager field.
            instance.sessionManager = otpManager
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(
            instance: OperativeOtpStepFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.stringProvider = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectTrackerManager(
            instance: OperativeOtpStepFragment,
            trackerManager: AnalyticsTracker
        ) {
            // The AnalyticsTracker is stored in the fragment's imageLoader field.
            instance.imageLoader = trackerManager
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(
            instance: OperativeOtpStepFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
