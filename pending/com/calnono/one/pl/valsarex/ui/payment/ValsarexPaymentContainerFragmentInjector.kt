/*
 * Fills the container fragment's collaborators through static setters, one per field. Parameter
 * names often differ from the fields they land in. For example, loginEntryPointHolder goes into
 * loginSessionManager and stringLoader into resourceProvider. The mobile-auth handler has the same
 * type the activity holds, and the payment callback has the same type the payment fragment gets,
 * so a maintainer renaming fields must follow these assignments rather than the parameter names.
 */
package com.calnono.one.pl.valsarex.ui.payment

import app.valsarex.payment.PaymentCallbackHolder
import com.calnono.one.pl.login.ui.features.remembereduser.LoginEntryPointHolder
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.zennotor.util.di.Injector
import app.pl.mobileauth.MobileAuthStatusHandler
import valsarex.navigation.InternalFragmentNavigator
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * Static setters, one per field of ValsarexPaymentContainerFragment. Each must run before the
 * fragment reads that field.
 */
class ValsarexPaymentContainerFragmentInjector :
    Injector<ValsarexPaymentContainerFragment> {

    companion object {
        @JvmStatic
        fun injectLoginEntryPointHolder(
            instance: ValsarexPaymentContainerFragment,
            loginEntryPointHolder: LoginEntryPointHolder,
        ) {
            // The LoginEntryPointHolder is stored under the field name loginSessionManager.
            instance.loginSessionManager = loginEntryPointHolder
        }

        @JvmStatic
        fun injectValsarexNavigator(
            instance: ValsarexPaymentContainerFragment,
            valsarexNavigator: InternalFragmentNavigator,
        ) {
            // The navigator type matches the one ValsarexPaymentFragment receives as
            // flowNavigator.
            instance.navigator = valsarexNavigator
        }

        @JvmStatic
        fun injectValsarexPaymentCallback(
            instance: ValsarexPaymentContainerFragment,
            valsarexPaymentCallback: PaymentCallbackHolder,
        ) {
            // The PaymentCallbackHolder is stored as paymentResultHandler in this fragment.
            instance.paymentResultHandler = valsarexPaymentCallback
        }

        @JvmStatic
        fun injectPolandMobileAuthStatusHolder(
            instance: ValsarexPaymentContainerFragment,
            polandMobileAuthTransactionStatusHolder: MobileAuthStatusHandler,
        ) {
            // The mobile-auth status handler is stored as mobileAuthManager.
            instance.mobileAuthManager = polandMobileAuthTransactionStatusHolder
        }

        @JvmStatic
        fun injectStringLoader(
            instance: ValsarexPaymentContainerFragment,
            stringLoader: LocalizedStrings,
        ) {
            // The localized-strings source is stored as resourceProvider.
            instance.resourceProvider = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: ValsarexPaymentContainerFragment,
            toolbarManager: OneTopBarManager,
        ) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: ValsarexPaymentContainerFragment,
            viewModelFactory: ViewModelFactory,
        ) {
            // Used by the fragment to build its view models, so it must be set before any view
            // model is requested.
            instance.viewModelFactory = viewModelFactory
        }
    }
}
