/*
 * Hands an UnregisteredLoginFragment its collaborators, one per static function: each function
 * takes the fragment and a single dependency and either assigns a fragment property or calls a
 * fragment setter. The injector holds no state of its own, and no function depends on another, so
 * the calls can come in any order. The fragment has to exist before any call. Nothing here checks
 * that every dependency was delivered or guards against a second call replacing an earlier value.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.unregisteredlogin

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import app.login.flow.LoginInternalNavigator
import app.logging3.DynatraceLogger
import app.resources5.StringProvider
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import currency.format.CurrencyFormatOptions
import injection2.Marker2
import com.calnono.flame.components.view.button.ThemeProvider

/**
 * Typed on the fragment through Marker2; its only members are the companion functions below.
 */
class UnregisteredLoginInjector : Marker2<UnregisteredLoginFragment> {

    // Static entry points that hand each dependency to the fragment
    companion object {
        /**
         * JvmStatic exposes each function as a static method on the injector class for Java
         * callers, as well as through the companion.
         */
        @JvmStatic
        @MethodMarker
        fun injectNikValidator(instance: UnregisteredLoginFragment, nikValidator: NikValidator) {
            // NikValidator reaches the fragment through its setter, so any logic inside
            // setNikValidator runs here.
            instance.setNikValidator(nikValidator)
        }

        @JvmStatic
        @MethodMarker
        fun injectCoreConfig(instance: UnregisteredLoginFragment, coreConfig: CurrencyFormatOptions) {
            // A CurrencyFormatOptions value is delivered under the name coreConfig and stored with
            // the fragment's setCoreConfig.
            instance.setCoreConfig(coreConfig)
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(
            instance: UnregisteredLoginFragment,
            viewModelFactory: ViewModelFactory
        ) {
            // Plain property assignment: the fragment keeps viewModelFactory as a writable
            // property instead of behind a setter.
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        @MethodMarker
        fun injectThemeSelectionDecorator(
            instance: UnregisteredLoginFragment,
            themeSelectionDecorator: ThemeProvider
        ) {
            // The ThemeProvider goes in through setThemeSelectionDecorator, keeping the parameter
            // name used here.
            instance.setThemeSelectionDecorator(themeSelectionDecorator)
        }

        @JvmStatic
        @MethodMarker
        fun injectGlobalNavigator(instance: UnregisteredLoginFragment, globalNavigator: GlobalNavigator) {
            // Direct assignment. A later call with another navigator simply replaces this one.
            instance.globalNavigator = globalNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectErrorHandler(
            instance: UnregisteredLoginFragment,
            errorHandler: GlobalErrorHandler
        ) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        @MethodMarker
        fun injectInternalNavigator(
            instance: UnregisteredLoginFragment,
            internalNavigator: LoginInternalNavigator
        ) {
            // The login-flow navigator goes through a setter, unlike the GlobalNavigator, which is
            // assigned directly above.
            instance.setInternalNavigator(internalNavigator)
        }

        @JvmStatic
        @MethodMarker
        fun injectLoadingFragmentManager(
            instance: UnregisteredLoginFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: UnregisteredLoginFragment, stringLoader: StringProvider) {
            // The StringProvider is passed in as stringLoader.
            instance.setStringLoader(stringLoader)
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(
            instance: UnregisteredLoginFragment,
            toolbarManager: GenericToolbarManager
        ) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectTrackerManager(instance: UnregisteredLoginFragment, trackerManager: AnalyticsTracker) {
            // The AnalyticsTracker is handed over as trackerManager.
            instance.setTrackerManager(trackerManager)
        }

        @JvmStatic
        @MethodMarker
        fun injectDynatraceManager(
            instance: UnregisteredLoginFragment,
            dynatraceManager: DynatraceLogger
        ) {
            // The DynatraceLogger reaches the fragment as dynatraceManager through its setter.
            instance.setDynatraceManager(dynatraceManager)
        }
    }
}
