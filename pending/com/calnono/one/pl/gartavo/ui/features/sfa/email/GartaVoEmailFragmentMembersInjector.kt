/*
 * Copies six dependencies into fields of a GartaVoEmailFragment, with one static companion
 * function for each. Every function takes the fragment plus one value and writes one field without
 * reading anything back. No state is shared between the functions, so they can run in any order,
 * and a repeated call replaces the earlier value.
 */
package com.calnono.one.pl.gartavo.ui.features.sfa.email

import annotations.MethodMarker
import app.navigation6.GartaVoFlow
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection2.Marker2

/**
 * Sets each dependency straight into a field of an already created GartaVoEmailFragment. Until
 * these calls run, those fields hold whatever the fragment gave them.
 */
class GartaVoEmailFragmentMembersInjector : Marker2<GartaVoEmailFragment> {
    /**
     * The injector keeps no instance data. All of its work is in these companion functions, which
     * receive the target fragment as their first argument.
     */
    companion object {

        @JvmStatic
        @MethodMarker
        fun injectErrorHandler(instance: GartaVoEmailFragment, errorHandler: GlobalErrorHandler) {
            // Nothing checks for an earlier handler, so a later call replaces it.
            instance.globalErrorHandler = errorHandler
        }

        @JvmStatic
        @MethodMarker
        fun injectInternalNavigator(instance: GartaVoEmailFragment, internalNavigator: GartaVoFlow) {
            // The GartaVoFlow passed as internalNavigator is stored in the field sheetManager.
            instance.sheetManager = internalNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectLoadingFragmentManager(instance: GartaVoEmailFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingManager = loadingFragmentManager
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: GartaVoEmailFragment, stringLoader: LocalizedStrings) {
            instance.stringProvider = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(instance: GartaVoEmailFragment, toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: GartaVoEmailFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }

}
