/*
 * Sets three properties of RemoveBankStartDialogFragment as a Dagger MembersInjector:
 * injectMembers calls the three companion setters in a fixed order, handing each a value read from
 * a property of the same fragment, and each setter writes its one argument into one property of
 * that fragment.
 */
package com.calnono.one.lorroren.ui.feature.operative.removebank

import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.navigation.ScreenProvider
import dagger.MembersInjector

class RemoveBankStartDialogFragmentMembersInjector : MembersInjector<RemoveBankStartDialogFragment> {
    override fun injectMembers(instance: RemoveBankStartDialogFragment) {
        injectViewModelFactory(instance, instance.viewModelFactory)
        injectCoreFragmentProvider(instance, instance.screenProvider)
        injectStringLoader(instance, instance.stringLoader)
    }

    companion object {
        @JvmStatic
        fun injectCoreFragmentProvider(instance: RemoveBankStartDialogFragment, coreFragmentProvider: ScreenProvider) {
            instance.navigator = coreFragmentProvider
        }

        @JvmStatic
        fun injectStringLoader(instance: RemoveBankStartDialogFragment, stringLoader: LocalizedStrings) {
            instance.tracker = stringLoader
        }

        @JvmStatic
        fun injectViewModelFactory(instance: RemoveBankStartDialogFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
