/*
 * Gives AddCardToGooglePayFragment its collaborators by writing each one straight into a property
 * of the fragment instance. Each static method sets one property and does nothing else, so the
 * methods can run in any order. Nothing here checks that all seven have been called, so a property
 * stays unset until its method has run.
 */
package com.calnono.one.pl.contactlesspayment.ui.addgooglepay

import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.pl.contactlesspayment.googlepay.ui.TapAndPayRequestsHandler
import com.calnono.one.presentation.navigation.GlobalNavigator
import app.contactless2.GenericDialogFactory
import app.protection.Marker
import app.intent.IntentNavigator
import app.viewmodel2.ViewModelFactory

/**
 * Implements Marker for the fragment type but has no instance members; all the work sits in the
 * companion.
 */
class AddCardToGooglePayFragmentMembersInjector : Marker<AddCardToGooglePayFragment> {

    companion object {

        @JvmStatic
        fun injectDialogFactory(instance: AddCardToGooglePayFragment, dialogFactory: GenericDialogFactory) {
            instance.dialogFactory = dialogFactory
        }

        @JvmStatic
        fun injectErrorHandler(instance: AddCardToGooglePayFragment, errorHandler: ErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectExternalNavigator(instance: AddCardToGooglePayFragment, externalNavigator: GlobalNavigator) {
            instance.externalNavigator = externalNavigator
        }

        @JvmStatic
        fun injectIntentManager(instance: AddCardToGooglePayFragment, intentManager: IntentNavigator) {
            instance.intentManager = intentManager
        }

        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: AddCardToGooglePayFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectTapAndPayRequestsHandler(
            instance: AddCardToGooglePayFragment,
            tapAndPayRequestsHandler: TapAndPayRequestsHandler
        ) {
            instance.tapAndPayRequestsHandler = tapAndPayRequestsHandler
        }

        @JvmStatic
        fun injectViewModelFactory(instance: AddCardToGooglePayFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
