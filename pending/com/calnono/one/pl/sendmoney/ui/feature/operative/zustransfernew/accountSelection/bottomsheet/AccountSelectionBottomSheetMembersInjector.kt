/*
 * Provides static setters that write a ViewModelFactory and a PhoneNumberFormatter into an
 * AccountSelectionBottomSheet's lateinit fields. Both must be called before the sheet reads
 * `sharedViewModel` or formats account numbers.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.accountSelection.bottomsheet

import phone.format.PhoneNumberFormatter
import dagger.MembersInjector
import app.viewmodel2.ViewModelFactory

internal class AccountSelectionBottomSheetMembersInjector : MembersInjector<AccountSelectionBottomSheet> {

    companion object {

        @JvmStatic
        fun injectViewModelFactory(instance: AccountSelectionBottomSheet, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectBankAccountFormatter(instance: AccountSelectionBottomSheet, bankAccountFormatter: PhoneNumberFormatter) {
            instance.bankAccountFormatter = bankAccountFormatter
        }
    }

}
