/*
 * Sets the dependencies of a SelraRioDetailsFragment with one static method per property, each
 * copying its argument straight into one field of the given instance and doing nothing else. The
 * nine methods write nine different fields, so they can run in any order and none relies on
 * another. Calling one again replaces the earlier value. @JvmStatic lets Java code call them on
 * the class itself rather than through the companion object.
 */
package com.calnono.one.pl.transfer.packages.ui.packages.details

import annotations.MethodMarker
import app.store.Store
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.pl.transfer.packages.ui.common.PackageErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import injection.InstanceInjector
import share.ShareableManager

class SelraRioDetailsFragmentInjector : InstanceInjector<SelraRioDetailsFragment> {
    companion object {
        @MethodMarker
        @JvmStatic
        fun injectErrorHandler(
          instance: SelraRioDetailsFragment,
          errorHandler: PackageErrorHandler
        ) {
            // The PackageErrorHandler is kept under messageDisplayer, a name that does not match
            // the parameter, so code reading messageDisplayer gets this handler.
            instance.messageDisplayer = errorHandler
        }

        @MethodMarker
        @JvmStatic
        fun injectExternalNavigator(
          instance: SelraRioDetailsFragment,
          externalNavigator: NavigationCommands
        ) {
            instance.navigator = externalNavigator
        }

        @MethodMarker
        @JvmStatic
        fun injectLoadingFragmentManager(
          instance: SelraRioDetailsFragment,
          loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingManager = loadingFragmentManager
        }

        @MethodMarker
        @JvmStatic
        fun injectShareableManager(instance: SelraRioDetailsFragment,
                                   shareableManager: ShareableManager) {
            // The ShareableManager lands in the router field rather than in a field named after
            // its type.
            instance.router = shareableManager
        }

        @MethodMarker
        @JvmStatic
        fun injectSharedData(instance: SelraRioDetailsFragment,
                             sharedDataInterface: Store) {
            // The Store reaches the fragment as its store field.
            instance.store = sharedDataInterface
        }

        @MethodMarker
        @JvmStatic
        fun injectSharedViewModelFactory(
          instance: SelraRioDetailsFragment,
          sharedViewModelFactory: SelraRioDetailsViewModelFactory
        ) {
            // The screen-specific factory goes to detailsFactory, while the generic
            // ViewModelFactory is kept apart in viewModelFactory by the last method.
            instance.detailsFactory = sharedViewModelFactory
        }

        @MethodMarker
        @JvmStatic
        fun injectStringLoader(instance: SelraRioDetailsFragment,
                               stringLoader: LocalizedStrings) {
            // LocalizedStrings is stored as resourceManager, so string lookups in the fragment go
            // through that field.
            instance.resourceManager = stringLoader
        }

        @MethodMarker
        @JvmStatic
        fun injectToolbarManager(
          instance: SelraRioDetailsFragment,
          toolbarManager: GenericToolbarManager
        ) {
            instance.toolbarManager = toolbarManager
        }

        @MethodMarker
        @JvmStatic
        fun injectViewModelFactory(instance: SelraRioDetailsFragment,
                                   viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
