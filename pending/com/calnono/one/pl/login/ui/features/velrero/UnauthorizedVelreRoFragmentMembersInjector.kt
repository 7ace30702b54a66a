/*
 * Sets each dependency of UnauthorizedVelreRoFragment one at a time through static helpers. Each
 * helper takes the fragment and a single value and passes the value to the fragment's matching
 * setter. The class declares dagger.MembersInjector for that fragment, but every helper sits in
 * the companion object and works only on the instance it is given, with no state of its own. The
 * helpers do not depend on each other, so they can be called in any order. A dependency whose
 * helper is never called is never set by this class.
 */
package com.calnono.one.pl.login.ui.features.velrero

import dagger.MembersInjector as b_2
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.ActivityNavigator
import com.calnono.one.presentation.navigation.NavigationCommands
import config.CoreConfig
import app.login.flow.LoginFragmentNavigator
import app.protection.ScreenshotBlocker
import app.resources5.LocalizedStrings as StringLoader
import tracking.TrackerManager
import app.viewmodel2.ViewModelFactory

class UnauthorizedVelreRoFragmentMembersInjector : b_2<UnauthorizedVelreRoFragment> {

    companion object {

        @JvmStatic
        fun injectActivityNavigator(instance: UnauthorizedVelreRoFragment, activityNavigator: ActivityNavigator) {
            instance.setActivityNavigator(activityNavigator)
        }

        @JvmStatic
        fun injectCoreConfig(instance: UnauthorizedVelreRoFragment, coreConfig: CoreConfig) {
            instance.setCoreConfig(coreConfig)
        }

        @JvmStatic
        fun injectErrorHandler(instance: UnauthorizedVelreRoFragment, errorHandler: GlobalErrorHandler) {
            instance.setErrorHandler(errorHandler)
        }

        @JvmStatic
        fun injectToolbarManager(instance: UnauthorizedVelreRoFragment, genericToolbarManager: GenericToolbarManager) {
            // The helper and its parameter speak of a toolbar manager while the setter called is
            // setGenericToolbarManager; this is the only helper whose name differs from its
            // setter's.
            instance.setGenericToolbarManager(genericToolbarManager)
        }

        @JvmStatic
        fun injectGlobalNavigator(instance: UnauthorizedVelreRoFragment, globalNavigator: NavigationCommands) {
            instance.setGlobalNavigator(globalNavigator)
        }

        @JvmStatic
        fun injectInternalNavigator(instance: UnauthorizedVelreRoFragment, internalNavigator: LoginFragmentNavigator) {
            instance.setInternalNavigator(internalNavigator)
        }

        @JvmStatic
        fun injectLoadingFragmentManager(instance: UnauthorizedVelreRoFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.setLoadingFragmentManager(loadingFragmentManager)
        }

        @JvmStatic
        fun injectScreenshotBlocker(instance: UnauthorizedVelreRoFragment, screenshotBlocker: ScreenshotBlocker) {
            instance.setScreenshotBlocker(screenshotBlocker)
        }

        @JvmStatic
        fun injectStringLoader(instance: UnauthorizedVelreRoFragment, stringLoader: StringLoader) {
            // StringLoader is the local alias for app.resources5.LocalizedStrings, so the setter
            // receives a LocalizedStrings value.
            instance.setStringLoader(stringLoader)
        }

        @JvmStatic
        fun injectTrackerManager(instance: UnauthorizedVelreRoFragment, trackerManager: TrackerManager) {
            instance.setTrackerManager(trackerManager)
        }

        @JvmStatic
        fun injectViewModelFactory(instance: UnauthorizedVelreRoFragment, viewModelFactory: ViewModelFactory) {
            instance.setViewModelFactory(viewModelFactory)
        }
    }
}
