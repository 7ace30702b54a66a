/*
 * Supplies a BasketTransactionsMoveFragment with six dependencies, one static method each, and
 * every method is a single assignment into the given instance. The methods share no state and may
 * run in any order. Several arguments land in fields whose names differ from the parameter, so
 * follow the mapping noted on each method to find where a dependency lives on the fragment.
 */
package com.calnono.one.pl.transfer.packages.ui.basket.move

import annotations.MethodMarker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.pl.transfer.packages.ui.common.PackageErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import injection2.Marker2
import progressbar.holder.CustomProgressBarHolder
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

public class BasketTransactionsMoveFragmentMembersInjector : Marker2<BasketTransactionsMoveFragment> {
    public companion object {
        /**
         * The ViewModelFactory is stored in presenter, not in a field named viewModelFactory.
         */
        @JvmStatic
        @MethodMarker
        public final fun injectViewModelFactory(instance: BasketTransactionsMoveFragment, viewModelFactory: ViewModelFactory) {
            instance.presenter = viewModelFactory
        }

        @JvmStatic
        @MethodMarker
        public final fun injectToolbarManager(instance: BasketTransactionsMoveFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

        /**
         * The LocalizedStrings value is stored in resourceManager.
         */
        @JvmStatic
        @MethodMarker
        public final fun injectStringLoader(instance: BasketTransactionsMoveFragment, stringLoader: LocalizedStrings) {
            instance.resourceManager = stringLoader
        }

        /**
         * The CustomProgressBarHolder passed as stepBarManager goes into progressBarHolder.
         */
        @JvmStatic
        @MethodMarker
        public final fun injectStepBarManager(instance: BasketTransactionsMoveFragment, stepBarManager: CustomProgressBarHolder) {
            instance.progressBarHolder = stepBarManager
        }

        /**
         * The LoadingFragmentManager is kept in loadingManager.
         */
        @JvmStatic
        @MethodMarker
        public final fun injectLoadingFragmentManager(instance: BasketTransactionsMoveFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingManager = loadingFragmentManager
        }

        /**
         * The PackageErrorHandler is stored in fragmentNavigator.
         */
        @JvmStatic
        @MethodMarker
        public final fun injectErrorHandler(instance: BasketTransactionsMoveFragment, errorHandler: PackageErrorHandler) {
            instance.fragmentNavigator = errorHandler
        }
    }
}
