/*
 * Supplies static setters that assign dependencies into a PackagesTransactionsEditListFragment's
 * mutable properties, one property per method. Each method takes the fragment and one dependency
 * and only writes a field, so the calls are independent of one another and may run in any order.
 * Calling one again overwrites the earlier value.
 */
package com.calnono.one.pl.transfer.packages.ui.transactions.edit

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.pl.transfer.packages.ui.common.PackageErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import injection2.Marker2
import progressbar.holder.CustomProgressBarHolder

class PackagesTransactionsEditListFragmentMembersInjector : Marker2<PackagesTransactionsEditListFragment> {

    companion object {
        /**
         * Stores the error handler in the fragment's presenter property, not in a property named
         * after the handler.
         */
        @MethodMarker
        @JvmStatic
        fun injectErrorHandler(instance: PackagesTransactionsEditListFragment, errorHandler: PackageErrorHandler) { instance.presenter = errorHandler }

        @MethodMarker
        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: PackagesTransactionsEditListFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) { instance.loadingManager = loadingFragmentManager }

        /**
         * The step-bar manager is stored in the fragment's progressBarHolder property.
         */
        @MethodMarker
        @JvmStatic
        fun injectStepBarManager(instance: PackagesTransactionsEditListFragment, stepBarManager: CustomProgressBarHolder) { instance.progressBarHolder = stepBarManager }

        @MethodMarker
        @JvmStatic
        fun injectStringLoader(instance: PackagesTransactionsEditListFragment, stringLoader: LocalizedStrings) { instance.strings = stringLoader }

        @MethodMarker
        @JvmStatic
        fun injectToolbarManager(instance: PackagesTransactionsEditListFragment, toolbarManager: GenericToolbarManager) { instance.toolbarManager = toolbarManager }

        /**
         * The value stored here is an app.viewmodel2.ViewModelFactory, a different type from
         * PackageTransactionsEditListViewModelFactory.
         */
        @MethodMarker
        @JvmStatic
        fun injectViewModelFactory(instance: PackagesTransactionsEditListFragment, viewModelFactory: ViewModelFactory) { instance.viewModelFactory = viewModelFactory }
    }
}
