/*
 * Screen state is either Loading or Loaded. Loaded holds a nullable account, a flag that allows
 * selection, and showLoader, which defaults to false.
 */
package com.calnono.one.pl.blik.ui.featuresv2.settings.phonetransfer

import com.calnono.one.pl.blik.ui.featuresv2.common.bankaccounts.BlikBankAccountItem

internal sealed interface PhoneTransferRegisterState {

    data object Loading : PhoneTransferRegisterState

    data class Loaded(
        val bankAccount: BlikBankAccountItem?,
        val isBankAccountSelectionEnabled: Boolean,
        val showLoader: Boolean = false,
    ) : PhoneTransferRegisterState
}
