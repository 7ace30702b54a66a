/*
 * One-off actions the register screen reacts to. The interface is sealed with six cases, so an
 * exhaustive when must handle each one. Four cases carry no data, and two carry payloads.
 */
package com.calnono.one.pl.blik.ui.featuresv2.settings.phonetransfer

import com.calnono.one.pl.blik.ui.featuresv2.common.bankaccounts.BlikBankAccountItem
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel

internal sealed interface PhoneTransferRegisterEffect {

    data object NavigateBack : PhoneTransferRegisterEffect

    data object RegistrationSuccess : PhoneTransferRegisterEffect

    data object RegistrationFailed : PhoneTransferRegisterEffect

    /**
     * selectedBankAccount defaults to null when no current choice is passed along with the list.
     */
    data class ShowBankAccountsBottomSheet(
        val bankAccounts: List<BlikBankAccountItem>,
        val selectedBankAccount: BlikBankAccountItem? = null
    ) : PhoneTransferRegisterEffect

    data class StartMobileAuth(
        val scaModel: PolandPelmeVoModel,
    ) : PhoneTransferRegisterEffect

    data object FetchAccountsFailed : PhoneTransferRegisterEffect
}
