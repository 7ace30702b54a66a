/*
 * Gives field injection for the origin-selection bottom sheet fragment: a static helper takes a
 * fragment and a view-model factory and writes the factory onto that fragment.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.origin

import injection2.Marker2 as FieldInjector
import app.viewmodel2.ViewModelFactory

class SendMoneySelectOriginBottomSheetFragmentInjector : FieldInjector<SendMoneySelectOriginBottomSheetFragment> {
    companion object {
        /**
         * Being static, the helper needs no injector instance, and Java callers can invoke it
         * directly.
         */
        @JvmStatic
        fun injectViewModelFactory(instance: SendMoneySelectOriginBottomSheetFragment, viewModelFactory: ViewModelFactory) {
            // The view-model factory reaches the fragment through originNavigator.
            instance.originNavigator = viewModelFactory
        }
    }
}
