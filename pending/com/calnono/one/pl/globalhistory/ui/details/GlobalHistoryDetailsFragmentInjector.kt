/*
 * Sets each dependency of GlobalHistoryDetailsFragment through its own static method in the
 * companion object. Each method writes one value into the given fragment and returns nothing. The
 * methods do not depend on each other, so they can run in any order, but calling one again
 * overwrites whatever value its target already held.
 */
package com.calnono.one.pl.globalhistory.ui.details

import dagger.MembersInjector as b_2
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import FB.GlobalHistoryNavigator
import app.store.Store
import share.ShareableManager
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class GlobalHistoryDetailsFragmentInjector : b_2<GlobalHistoryDetailsFragment> {
    companion object {
        @JvmStatic
        fun injectExternalNavigator(instance: GlobalHistoryDetailsFragment, param: NavigationCommands) {
            instance.navigator = param
        }

        @JvmStatic
        fun injectGlobalErrorHandler(instance: GlobalHistoryDetailsFragment, param: GlobalErrorHandler) {
            instance.errorHandler = param
        }

        @JvmStatic
        fun injectImageManager(instance: GlobalHistoryDetailsFragment, param: ImageManager) {
            instance.imageManager = param
        }

        @JvmStatic
        fun injectLoadingFragmentManager(instance: GlobalHistoryDetailsFragment, param: LoadingFragmentManager) {
            instance.loadingFragmentManager = param
        }

        /**
         * Stores the GlobalHistoryNavigator in the fragment's dialogManager property, not in
         * navigator; the navigator property is filled from NavigationCommands by
         * injectExternalNavigator.
         */
        @JvmStatic
        fun injectNavigator(instance: GlobalHistoryDetailsFragment, param: GlobalHistoryNavigator) {
            instance.dialogManager = param
        }

        /**
         * The ShareableManager ends up in the fragment's eventHandler property.
         */
        @JvmStatic
        fun injectShareableManager(instance: GlobalHistoryDetailsFragment, param: ShareableManager) {
            instance.eventHandler = param
        }

        /**
         * The Store goes through the fragment's setStateBundle method instead of a plain property
         * assignment, so whatever that setter does runs during injection.
         */
        @JvmStatic
        fun injectSharedDataInterface(instance: GlobalHistoryDetailsFragment, param: Store) {
            instance.setStateBundle(param)
        }

        /**
         * LocalizedStrings is stored in the resourceManager property.
         */
        @JvmStatic
        fun injectStringLoader(instance: GlobalHistoryDetailsFragment, param: LocalizedStrings) {
            instance.resourceManager = param
        }

        @JvmStatic
        fun injectToolbarManager(instance: GlobalHistoryDetailsFragment, param: OneTopBarManager) {
            instance.topBarManager = param
        }

        @JvmStatic
        fun injectViewModelFactory(instance: GlobalHistoryDetailsFragment, param: ViewModelFactory) {
            instance.viewModelFactory = param
        }
    }
}
