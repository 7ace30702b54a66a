/*
 * Static helpers that set a ValviTixStartDialogComposeFragment's dependencies from outside the
 * fragment, one helper per dependency. Each helper takes the fragment and one value and stores it.
 * Three of them use a plain property assignment, and the error handler goes through a setter. None
 * of them calls another, so the shown code needs no order between them.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.compose

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.navigation.ScreenProvider
import injection.InstanceInjector as MembersInjector

internal class ValviTixStartDialogComposeFragmentMembersInjector :
    MembersInjector<ValviTixStartDialogComposeFragment> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectNavigation(
            instance: ValviTixStartDialogComposeFragment,
            coreFragmentProvider: ScreenProvider
        ) {
            instance.navigator = coreFragmentProvider
        }

        @JvmStatic
        @MethodMarker
        fun injectErrorHandler(
            instance: ValviTixStartDialogComposeFragment,
            errorHandler: GlobalErrorHandler
        ) {
            // The error handler is passed to setErrorHandler4 rather than assigned to a property,
            // so whatever that setter does also runs here.
            instance.setErrorHandler4(errorHandler)
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(
            instance: ValviTixStartDialogComposeFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.stringProvider = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(
            instance: ValviTixStartDialogComposeFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
