/*
 * Assigns each of the login fragment's injected dependencies through a static setter. Each method
 * takes the fragment and one dependency and stores it into one property. The thirteen setters
 * write thirteen different properties, so the order in which they are called does not matter.
 * Several properties have names unlike their parameter's, so find the target by the assignment,
 * not by the method name.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.magic.standard

import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.pl.login.ui.features.unremembereduser.magic.MagicEventHandler
import com.calnono.one.pl.login.ui.features.unremembereduser.magic.MagicValidator
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import config.CoreConfig
import dagger.MembersInjector
import app.logging3.DynatraceLogger
import navigator.InternalNavigator
import resources.StringProvider
import analytics2.AnalyticsTracker
import app.viewmodel2.ViewModelFactory

/**
 * Holds only static setters; none of them reads any state of its own.
 */
class StandardLoginFragmentMembersInjector : MembersInjector<StandardLoginFragment> {

    companion object {
        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: StandardLoginFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            // Plain assignment with no checks: calling it again replaces the earlier manager, and
            // Kotlin's non-null parameter type rejects null before this line runs.
            instance.loadingManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectErrorHandler(instance: StandardLoginFragment, errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectStringLoader(instance: StandardLoginFragment, stringLoader: StringProvider) {
            // The StringProvider is stored in the fragment's dialogs property, not a property
            // named after the string loader.
            instance.dialogs = stringLoader
        }

        @JvmStatic
        fun injectExternalNavigator(instance: StandardLoginFragment, externalNavigator: NavigationCommands) {
            instance.navigator = externalNavigator
        }

        @JvmStatic
        fun injectInternalNavigator(instance: StandardLoginFragment, internalNavigator: InternalNavigator) {
            // The InternalNavigator ends up in sdHandler, which is separate from the navigator
            // property set by injectExternalNavigator.
            instance.sdHandler = internalNavigator
        }

        @JvmStatic
        fun injectMagicValidator(instance: StandardLoginFragment, magicValidator: MagicValidator) {
            // The MagicValidator is stored as formState.
            instance.formState = magicValidator
        }

        @JvmStatic
        fun injectMagicEventRenderer(instance: StandardLoginFragment, magicEventRenderer: MagicEventHandler) {
            // The MagicEventHandler parameter is called magicEventRenderer, and it is stored as
            // flowHandler.
            instance.flowHandler = magicEventRenderer
        }

        @JvmStatic
        fun injectToolbarManager(instance: StandardLoginFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectImageManager(instance: StandardLoginFragment, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }

        @JvmStatic
        fun injectCoreConfig(instance: StandardLoginFragment, coreConfig: CoreConfig) {
            // The CoreConfig is stored in the property named dependency.
            instance.dependency = coreConfig
        }

        @JvmStatic
        fun injectTrackerManager(instance: StandardLoginFragment, trackerManager: AnalyticsTracker) {
            // The AnalyticsTracker is stored as analytics.
            instance.analytics = trackerManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: StandardLoginFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectDynatraceManager(instance: StandardLoginFragment, dynatraceManager: DynatraceLogger) {
            // The DynatraceLogger is stored as logger.
            instance.logger = dynatraceManager
        }
    }
}
