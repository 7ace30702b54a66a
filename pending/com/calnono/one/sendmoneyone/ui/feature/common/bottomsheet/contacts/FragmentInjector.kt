/*
 * Gives SendMoneyContactListBottomSheetFragment its view model factory through a static inject
 * method that the injection framework can call.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.contacts

import app.viewmodel2.ViewModelFactory
import app.views.ViewInjector
import injectionsignature.InjectedMember

class FragmentInjector : ViewInjector<SendMoneyContactListBottomSheetFragment> {

    companion object {
        @JvmStatic
        @InjectedMember
        fun inject(
            instance: SendMoneyContactListBottomSheetFragment,
            viewModelFactory: ViewModelFactory
        ) {
            // Assigns the property directly, so the fragment must expose a settable
            // viewModelFactory.
            instance.viewModelFactory = viewModelFactory
        }
    }
}
