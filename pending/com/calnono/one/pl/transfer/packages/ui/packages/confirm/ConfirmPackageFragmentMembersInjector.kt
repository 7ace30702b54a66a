/*
 * Assigns dependencies onto a ConfirmPackageFragment's properties, with one static setter per
 * dependency. Each setter writes exactly one property of the given instance and returns nothing,
 * so calling it again overwrites the earlier value. No setter reads or checks another property, so
 * they can run in any order. @JvmStatic lets Java callers reach each setter as a plain static
 * method without going through Companion.
 */
package com.calnono.one.pl.transfer.packages.ui.packages.confirm

import app.resources5.LocalizedStrings
import app.transaction.mapping.PackagesMapper
import app.viewmodel2.ViewModelFactory
import annotations.MethodMarker as c_2
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.pl.transfer.packages.ui.common.ErrorDisplayer
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import dagger.MembersInjector as b_2
import progressbar.holder.CustomProgressBarHolder

class ConfirmPackageFragmentMembersInjector : b_2<ConfirmPackageFragment> {
    companion object {
        @c_2
        @JvmStatic
        fun injectErrorHandler(instance: ConfirmPackageFragment, errorHandler: ErrorDisplayer) {
            // The ErrorDisplayer is stored in the fragment's navigator property, not in a property
            // named for errors, so code that reads navigator gets this object.
            instance.navigator = errorHandler
        }

        @c_2
        @JvmStatic
        fun injectLoadingManager(
            instance: ConfirmPackageFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingManager = loadingFragmentManager
        }

        @c_2
        @JvmStatic
        fun injectStepBarManager(
            instance: ConfirmPackageFragment,
            stepBarManager: CustomProgressBarHolder
        ) {
            // The step-bar argument is stored in progressBarHolder, so the fragment reads it under
            // that name.
            instance.progressBarHolder = stepBarManager
        }

        @c_2
        @JvmStatic
        fun injectStringLoader(instance: ConfirmPackageFragment, stringLoader: LocalizedStrings) {
            instance.stringProvider = stringLoader
        }

        @c_2
        @JvmStatic
        fun injectToolbarManager(
            instance: ConfirmPackageFragment,
            toolbarManager: GenericToolbarManager
        ) {
            instance.toolbarManager = toolbarManager
        }

        @c_2
        @JvmStatic
        fun injectSelraRioMapper(
            instance: ConfirmPackageFragment,
            selraRioMapper: PackagesMapper
        ) {
            // The PackagesMapper is stored as summaryMapper; the method, the parameter and the
            // property use different names for the same object.
            instance.summaryMapper = selraRioMapper
        }

        @c_2
        @JvmStatic
        fun injectViewModelFactory(instance: ConfirmPackageFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
