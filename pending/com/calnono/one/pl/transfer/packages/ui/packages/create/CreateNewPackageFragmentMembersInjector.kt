/*
 * Writes dependencies into a CreateNewPackageFragment. Each companion function takes the fragment
 * and one dependency and assigns the dependency to one fragment field, so those fields must be
 * reachable from outside the fragment. No function reads a field that another sets, so they can
 * run in any order. A field holds its value only after its matching function has run.
 */
package com.calnono.one.pl.transfer.packages.ui.packages.create

import annotations.MethodMarker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import injection2.Marker2
import app.viewmodel2.ViewModelFactory
import com.calnono.one.pl.transfer.packages.ui.common.PackageErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import progressbar.holder.CustomProgressBarHolder
import app.resources5.LocalizedStrings

class CreateNewPackageFragmentMembersInjector : Marker2<CreateNewPackageFragment> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectErrorHandler(instance: CreateNewPackageFragment, errorHandler: PackageErrorHandler) {
            instance.packageErrorHandler = errorHandler
        }

        @JvmStatic
        @MethodMarker
        fun injectLoadingFragmentManager(instance: CreateNewPackageFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingManager = loadingFragmentManager
        }

        @JvmStatic
        @MethodMarker
        fun injectStepBarManager(instance: CreateNewPackageFragment, stepBarManager: CustomProgressBarHolder) {
            // The stepBarManager argument is stored in the fragment's progressBarHolder field, so
            // the parameter name and the field name differ.
            instance.progressBarHolder = stepBarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: CreateNewPackageFragment, stringLoader: LocalizedStrings) {
            // The stringLoader argument is stored in the field named strings.
            instance.strings = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(instance: CreateNewPackageFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: CreateNewPackageFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
