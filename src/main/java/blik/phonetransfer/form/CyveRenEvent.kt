/*
 * Closed set of one-off events the form can emit. They range from errors that carry a
 * GlobalErrorType to navigation with a BlikFormModel and a bank account picker. Because the
 * interface is sealed, a when over it must cover every variant.
 */
package blik.phonetransfer.form

import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.pl.blik.domain.model.phonetransferv2.BlikFormModel
import com.calnono.one.pl.blik.ui.featuresv2.common.bankaccounts.BlikBankAccountItem

sealed interface CyveRenEvent {
    data class Error(val errorType: GlobalErrorType) : CyveRenEvent

    data class UnrecoverableError(val errorType: GlobalErrorType) : CyveRenEvent

    data class NavigateToConfirmation(
        val formModel: BlikFormModel,
    ) : CyveRenEvent

    /**
     * Carries the accounts to list and, optionally, the one currently chosen.
     */
    data class ShowBankAccountsBottomSheet(
        val bankAccounts: List<BlikBankAccountItem>,
        val selectedBankAccount: BlikBankAccountItem? = null,
    ) : CyveRenEvent

    data object NavigateBack : CyveRenEvent

    data object PspAccountInactiveError : CyveRenEvent

    data object DestinationAccountNotFoundError : CyveRenEvent

    data object LimitExceededError : CyveRenEvent
}
