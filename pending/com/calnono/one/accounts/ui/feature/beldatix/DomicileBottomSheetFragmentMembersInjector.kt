/*
 * Gives Dagger a MembersInjector for DomicileBottomSheetFragment. Its static setters assign the
 * view model factory and the string loader fields directly. injectMembers hands the fragment's two
 * fields to those setters, the factory first and then the string loader.
 */
package com.calnono.one.accounts.ui.feature.beldatix

import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import dagger.MembersInjector

class DomicileBottomSheetFragmentMembersInjector :
    MembersInjector<DomicileBottomSheetFragment> {
    override fun injectMembers(instance: DomicileBottomSheetFragment) {
        injectViewModelFactory(instance, instance.viewModelFactory)
        injectStringLoader(instance, instance.stringLoader)
    }

    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: DomicileBottomSheetFragment,
            viewModelFactory: ViewModelFactory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectStringLoader(
            instance: DomicileBottomSheetFragment,
            stringLoader: LocalizedStrings,
        ) {
            instance.stringLoader = stringLoader
        }
    }
}
