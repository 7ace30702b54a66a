/*
 * Holds the account list and the current account choice, and is contributed into the AppScope
 * multibinding of ViewModel.
 */
package com.calnono.one.pl.blik.ui.features.settings.phonetransfer.registernumber

import androidx.lifecycle.ViewModel
import blik2.BlikBankAccountModel
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class NorriZaPhoneNumberSelectionViewModel : ViewModel() {
    /**
     * Null means nothing is chosen yet; no code here checks that the choice is one of accounts.
     */
    var selectedAccount: BlikBankAccountModel? = null
    var accounts: List<BlikBankAccountModel> = emptyList()
}
