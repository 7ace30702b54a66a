/*
 * Assigns each of the four @Inject lateinit fields of ValviTixStartDialogFragment through a static
 * function, one field per function. None of them checks for null or an earlier value, so a second
 * call simply replaces the first. Until the matching function or other injection has run, reading
 * that field throws UninitializedPropertyAccessException.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount

import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.navigation.ScreenProvider
import annotations.MethodMarker
import injection.InstanceInjector as MembersInjector
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class ValviTixStartDialogFragmentMembersInjector : MembersInjector<ValviTixStartDialogFragment> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(
            instance: ValviTixStartDialogFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(
            instance: ValviTixStartDialogFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectErrorHandler(
            instance: ValviTixStartDialogFragment,
            errorHandler: ErrorHandler
        ) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        @MethodMarker
        fun injectCoreFragmentProvider(
            instance: ValviTixStartDialogFragment,
            coreFragmentProvider: ScreenProvider
        ) {
            instance.coreFragmentProvider = coreFragmentProvider
        }
    }
}
