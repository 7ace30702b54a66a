/*
 * Sets the dependencies of a MyBusinessContainerFragment from outside it. Each companion method
 * takes the fragment and one dependency and passes that dependency to one setter on the fragment.
 * The methods keep no state and do not call one another, and @JvmStatic lets Java call each one as
 * a static method.
 */
package com.calnono.one.mybusiness.ui.feature

import annotations.MethodMarker
import app.config.SettingsStore
import app.resources5.LocalizedStrings
import app.store.Store
import app.viewmodel2.ViewModelFactory
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import injection2.Marker2
import mybusiness.navigation.MyBusinessNavigator

/**
 * Declares no instance members; all the work is in the static companion methods.
 */
class MyBusinessContainerFragment_MembersInjector : Marker2<MyBusinessContainerFragment> {

    companion object {

        @JvmStatic
        @MethodMarker
        fun injectErrorHandler(
            instance: MyBusinessContainerFragment,
            errorHandler: ErrorHandler,
        ) {
            instance.setErrorHandler(errorHandler = errorHandler)
        }

        @JvmStatic
        @MethodMarker
        fun injectGlobalNavigator(
            instance: MyBusinessContainerFragment,
            globalNavigator: GlobalNavigator,
        ) {
            // The GlobalNavigator goes to setNavigator, while the MyBusinessNavigator below goes
            // to setNavigationController, so each navigator has its own setter.
            instance.setNavigator(navigator = globalNavigator)
        }


        @JvmStatic
        @MethodMarker
        fun injectMyBusinessNavigator(
            instance: MyBusinessContainerFragment,
            myBusinessNavigator: MyBusinessNavigator,
        ) {
            instance.setNavigationController(navigationController = myBusinessNavigator)
        }

        @JvmStatic
        @MethodMarker
        fun injectSharedDataInterface(
            instance: MyBusinessContainerFragment,
            sharedDataInterface: Store,
        ) {
            instance.setStateStore(stateStore = sharedDataInterface)
        }

        @JvmStatic
        @MethodMarker
        fun injectStaticAppConfig(
            instance: MyBusinessContainerFragment,
            staticAppConfig: SettingsStore,
        ) {
            // The SettingsStore argument, called staticAppConfig here, is passed to setProfile; to
            // trace where it ends up, follow this call rather than the parameter name.
            instance.setProfile(profile = staticAppConfig)
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(
            instance: MyBusinessContainerFragment,
            stringLoader: LocalizedStrings,
        ) {
            // The LocalizedStrings argument is passed unchanged to setTracker, so the fragment
            // receives it through the tracker setter.
            instance.setTracker(tracker = stringLoader)
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(
            instance: MyBusinessContainerFragment,
            toolbarManager: OneTopBarManager,
        ) {
            instance.setTopBarManager(topBarManager = toolbarManager)
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(
            instance: MyBusinessContainerFragment,
            viewModelFactory: ViewModelFactory,
        ) {
            instance.setViewModelFactory(vmFactory = viewModelFactory)
        }

    }

}
