/*
 * Holds static setters that assign a bank account formatter and a view model factory to the
 * matching fields of an AccountZusSmeSelectionBottomSheet, each writing its argument straight into
 * the given instance.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.bottomsheet

import dagger.MembersInjector as b_2
import formatter.BankAccountFormatter
import app.viewmodel2.ViewModelFactory

class AccountZusSmeSelectionBottomSheetInjector : b_2<AccountZusSmeSelectionBottomSheet> {
    companion object {
        @JvmStatic
        fun bindBankAccountFormatter(
            instance: AccountZusSmeSelectionBottomSheet,
            bankAccountFormatter: BankAccountFormatter
        ) {
            // Replaces whatever formatter the field held before.
            instance.bankAccountFormatter = bankAccountFormatter
        }

        @JvmStatic
        fun bindViewModelFactory(instance: AccountZusSmeSelectionBottomSheet, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
