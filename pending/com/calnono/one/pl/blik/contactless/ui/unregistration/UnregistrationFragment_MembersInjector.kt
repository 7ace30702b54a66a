/*
 * Sets dependencies onto an UnregistrationFragment by writing each one into a single fragment
 * property through static methods. Each method takes the fragment and one object and only assigns
 * it, so nothing here enforces an order among the calls, and a repeated call overwrites the
 * earlier value.
 */
package com.calnono.one.pl.blik.contactless.ui.unregistration

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import app.protection.Marker
import progressbar.holder.CustomProgressBarHolder

/**
 * Implements Marker for the fragment type and has no instance members, so all the work happens
 * through the companion's static methods.
 */
class UnregistrationFragment_MembersInjector : Marker<UnregistrationFragment>  {
    companion object {

        @JvmStatic
        @MethodMarker
        fun injectLoadingManager(
            instance: UnregistrationFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        @MethodMarker
        fun injectStepBarManager(
            instance: UnregistrationFragment,
            stepBarManager: CustomProgressBarHolder
        ) {
            // The stepBarManager argument is stored in progressBarProvider, whose name differs
            // from the parameter's.
            instance.progressBarProvider = stepBarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(
            instance: UnregistrationFragment,
            stringLoader: LocalizedStrings
        ) {
            // The stringLoader argument ends up in stringProvider.
            instance.stringProvider = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(
            instance: UnregistrationFragment,
            toolbarManager: OneTopBarManager
        ) {
            // The toolbarManager argument is written to topBarManager.
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(
            instance: UnregistrationFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
