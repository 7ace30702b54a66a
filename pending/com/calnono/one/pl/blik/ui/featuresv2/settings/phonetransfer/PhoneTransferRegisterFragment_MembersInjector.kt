/*
 * Static setters that copy dependencies into fields of PhoneTransferRegisterFragment, one method
 * per field. Each method writes a single assignment to a distinct field and reads no other state.
 * None of them depends on another, so they can be called in any order, but each must run before
 * the fragment reads the matching field.
 */
package com.calnono.one.pl.blik.ui.featuresv2.settings.phonetransfer

import annotations.MethodMarker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.zennotor.util.di.Injector
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * The companion's static setters do the work, and the class adds no members of its own.
 */
class PhoneTransferRegisterFragment_MembersInjector : Injector<PhoneTransferRegisterFragment> {

    public companion object {

        /**
         * JvmStatic exposes each setter as a static method on the class, so Java code can call it
         * without going through the companion.
         */
        @JvmStatic
        @MethodMarker
        public fun injectViewModelFactory(
            instance: PhoneTransferRegisterFragment,
            viewModelFactory: ViewModelFactory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        @MethodMarker
        public fun injectErrorHandler(
            instance: PhoneTransferRegisterFragment,
            errorHandler: ErrorHandler,
        ) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        @MethodMarker
        public fun injectLoadingFragmentManager(
            instance: PhoneTransferRegisterFragment,
            loadingFragmentManager: LoadingFragmentManager,
        ) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        @MethodMarker
        public fun injectStringLoader(
            instance: PhoneTransferRegisterFragment,
            stringLoader: LocalizedStrings,
        ) {
            // The parameter is named stringLoader, but its value lands in the field
            // stringResources.
            instance.stringResources = stringLoader
        }

        @JvmStatic
        @MethodMarker
        public fun injectToolbarManager(
            instance: PhoneTransferRegisterFragment,
            toolbarManager: OneTopBarManager,
        ) {
            // The parameter is named toolbarManager, but its value is stored in topBarManager.
            instance.topBarManager = toolbarManager
        }
    }
}
