/*
 * Sets each dependency of an AuthorizedVelreRoFragment by direct assignment to one of its
 * properties, with one static method per dependency. Because injectMembers does nothing, the
 * fragment gets its collaborators only when a caller invokes the matching inject methods. These
 * cover navigators, the error handler, toolbar, loading, window, strings, analytics and the
 * view-model factory. The methods share no state and need no order among themselves. Nothing else
 * here assigns these properties, so each method must run before the fragment reads the property it
 * fills.
 */
package com.calnono.one.pl.login.ui.features.velrero

import analytics2.AnalyticsTracker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.ActivityNavigator
import com.calnono.one.presentation.navigation.GlobalNavigator
import dagger.MembersInjector
import app.util.android.SecureWindowManager
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * Holds no fields, so one instance can serve any number of fragments.
 */
class VelreRoFragmentMembersInjector : MembersInjector<AuthorizedVelreRoFragment> {

    // Members are set through the static inject methods of the companion object.
    override fun injectMembers(instance: AuthorizedVelreRoFragment) {
    }

    /**
     * JvmStatic turns these into plain static methods for Java callers, so no injector instance is
     * needed to use them.
     */
    companion object {

        @JvmStatic
        fun injectActivityNavigator(instance: AuthorizedVelreRoFragment, activityNavigator: ActivityNavigator) {
            instance.activityNavigator = activityNavigator
        }

        @JvmStatic
        fun injectErrorHandler(instance: AuthorizedVelreRoFragment, errorHandler: ErrorHandler) {
            // ErrorHandler is the import alias of GlobalErrorHandler, so callers pass that type.
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectToolbarManager(instance: AuthorizedVelreRoFragment, genericToolbarManager: GenericToolbarManager) {
            instance.genericToolbarManager = genericToolbarManager
        }

        @JvmStatic
        fun injectGlobalNavigator(instance: AuthorizedVelreRoFragment, globalNavigator: GlobalNavigator) {
            instance.globalNavigator = globalNavigator
        }

        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: AuthorizedVelreRoFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectScreenshotBlocker(instance: AuthorizedVelreRoFragment, screenshotBlocker: SecureWindowManager) {
            // The SecureWindowManager argument lands in the property named screenshotBlocker.
            instance.screenshotBlocker = screenshotBlocker
        }

        @JvmStatic
        fun injectStringLoader(instance: AuthorizedVelreRoFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectTrackerManager(instance: AuthorizedVelreRoFragment, trackerManager: AnalyticsTracker) {
            instance.trackerManager = trackerManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: AuthorizedVelreRoFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
