/*
 * Fills ValsarexPaymentFragment's fields through static setters, one per field. As in the
 * container injector, the targets are named differently from the parameters. The navigator lands
 * in flowNavigator, the payment callback in statusReporter and the string loader in
 * stringProvider. Unlike the container fragment, this one also gets a loading manager and a time
 * manager, and no login or mobile-auth holder.
 */
package com.calnono.one.pl.valsarex.ui.payment

import app.valsarex.payment.PaymentCallbackHolder
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.zennotor.util.di.Injector
import valsarex.navigation.InternalFragmentNavigator
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * Static setters, one per field of ValsarexPaymentFragment. Each must run before the fragment
 * reads that field.
 */
class ValsarexPaymentFragmentInjector : Injector<ValsarexPaymentFragment> {

    companion object {
        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: ValsarexPaymentFragment,
            loadingFragmentManager: LoadingFragmentManager,
        ) {
            // Parameter and field share a name, the only setter here where the names match in
            // full.
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectValsarexNavigator(
            instance: ValsarexPaymentFragment,
            valsarexNavigator: InternalFragmentNavigator,
        ) {
            // Same navigator type as the container fragment's navigator field.
            instance.flowNavigator = valsarexNavigator
        }

        @JvmStatic
        fun injectValsarexPaymentCallback(
            instance: ValsarexPaymentFragment,
            valsarexPaymentCallback: PaymentCallbackHolder,
        ) {
            // The PaymentCallbackHolder is stored under the name statusReporter.
            instance.statusReporter = valsarexPaymentCallback
        }

        @JvmStatic
        fun injectStringLoader(instance: ValsarexPaymentFragment, stringLoader: LocalizedStrings) {
            // The localized-strings source is stored as stringProvider.
            instance.stringProvider = stringLoader
        }

        @JvmStatic
        fun injectTimeManager(instance: ValsarexPaymentFragment, timeManager: TimeManager) {
            // The time source is injected only into this fragment, not into the container.
            instance.timeManager = timeManager
        }

        @JvmStatic
        fun injectToolbarManager(instance: ValsarexPaymentFragment, toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: ValsarexPaymentFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
