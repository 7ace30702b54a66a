/*
 * Sets six dependencies on an already created TopUpConfirmationFragmentNew. Each static method
 * takes the fragment and one value and writes that value straight into one of the fragment's
 * properties, with no checks. The methods share no state and need no order between them. A
 * property holds its value only after its matching method has been called.
 */
package com.calnono.one.pl.topup.ui.featurenew.confirmation

import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import phone.format.PhoneNumberFormatter
import progressbar.holder.FlameProgressBarHolder
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class TopUpConfirmationFragmentNewMembersInjector : dagger.MembersInjector<TopUpConfirmationFragmentNew> {
    companion object {
        @JvmStatic
        fun injectBankAccountFormatter(instance: TopUpConfirmationFragmentNew, bankAccountFormatter: PhoneNumberFormatter) {
            // The value passed as bankAccountFormatter is a PhoneNumberFormatter and is stored in
            // phoneFormatter.
            instance.phoneFormatter = bankAccountFormatter
        }

        @JvmStatic
        fun injectFlameProgressBarManager(instance: TopUpConfirmationFragmentNew, flameProgressBarManager: FlameProgressBarHolder) {
            // The FlameProgressBarHolder is stored in the progressBar property.
            instance.progressBar = flameProgressBarManager
        }

        @JvmStatic
        fun injectLoadingFragmentManager(instance: TopUpConfirmationFragmentNew, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectStringLoader(instance: TopUpConfirmationFragmentNew, stringLoader: LocalizedStrings) {
            instance.stringProvider = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(instance: TopUpConfirmationFragmentNew, toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: TopUpConfirmationFragmentNew, viewModelFactory: ViewModelFactory) {
            // The view model factory kept here is what the fragment has to build its view model
            // from.
            instance.viewModelFactory = viewModelFactory
        }
    }
}
