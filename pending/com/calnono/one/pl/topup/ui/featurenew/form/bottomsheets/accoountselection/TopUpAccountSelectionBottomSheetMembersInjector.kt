/*
 * Sets the sheet's two injected dependencies. Each static companion method writes one lateinit
 * field of the given instance, and a field that has not been set throws
 * UninitializedPropertyAccessException when read.
 */
package com.calnono.one.pl.topup.ui.featurenew.form.bottomsheets.accoountselection

import phone.format.PhoneNumberFormatter
import injection.MemberInjector
import app.viewmodel2.ViewModelFactory

class TopUpAccountSelectionBottomSheetMembersInjector : MemberInjector<TopUpAccountSelectionBottomSheet> {

    companion object {
        @JvmStatic
        fun injectBankAccountFormatter(instance: TopUpAccountSelectionBottomSheet, bankAccountFormatter: PhoneNumberFormatter) {
            instance.bankAccountFormatter = bankAccountFormatter
        }

        @JvmStatic
        fun injectViewModelFactory(instance: TopUpAccountSelectionBottomSheet, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
