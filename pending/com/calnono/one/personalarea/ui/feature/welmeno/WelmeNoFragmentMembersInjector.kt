/*
 * Sets each of nine dependencies on a WelmeNoFragment through its own static helper, one member
 * per call, with no order required between them. Six helpers assign a property directly. The
 * shared data store, settings store and string loader go through setter methods on the fragment
 * instead.
 */
package com.calnono.one.personalarea.ui.feature.welmeno

import analytics2.AnalyticsTracker
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import app.rest.BeanDefinition2
import app.resources5.LocalizedStrings
import app.config.SettingsStore
import app.store.Store
import app.viewmodel2.ViewModelFactory

class WelmeNoFragmentMembersInjector : BeanDefinition2<WelmeNoFragment> {

    companion object {
        @JvmStatic
        fun injectErrorHandler(instance: WelmeNoFragment, errorHandler: ErrorHandler) {
            // ErrorHandler is the import alias for GlobalErrorHandler, so this field receives the
            // app-wide handler type.
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectGlobalNavigator(instance: WelmeNoFragment, globalNavigator: GlobalNavigator) {
            instance.navigator = globalNavigator
        }

        @JvmStatic
        fun injectSharedDataInterface(instance: WelmeNoFragment, sharedDataInterface: Store) {
            // Goes through a setter rather than a property assignment, so any logic inside
            // setSharedDataInterface runs on injection.
            instance.setSharedDataInterface(sharedDataInterface)
        }

        @JvmStatic
        fun injectStaticAppConfig(instance: WelmeNoFragment, staticAppConfig: SettingsStore) {
            instance.setStaticAppConfig(staticAppConfig)
        }

        @JvmStatic
        fun injectStringLoader(instance: WelmeNoFragment, stringLoader: LocalizedStrings) {
            instance.setStringLoader(stringLoader)
        }

        @JvmStatic
        fun injectTimeManager(instance: WelmeNoFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        fun injectTopBarManager(instance: WelmeNoFragment, toolbarManager: OneTopBarManager) {
            // The parameter is named toolbarManager but is stored in topBarManager; both refer to
            // the OneTopBarManager passed in.
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectTracker(instance: WelmeNoFragment, trackerManager: AnalyticsTracker) {
            instance.tracker = trackerManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: WelmeNoFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
