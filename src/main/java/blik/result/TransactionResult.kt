/*
 * A closed set of transaction outcomes. Only TransactionSuccess carries data, namely the amount.
 * The other twelve cases are singletons, and they include warnings and
 * TransactionCredentialsRenewalSuccess, so not every non-success case is a failure. Because the
 * interface is sealed, a when over it is exhaustive, and adding a case forces every exhaustive
 * when to handle it.
 */
package blik.result

import com.calnono.one.pl.contactlesspayment.blik.domain.model.TransactionAmountModel

sealed interface TransactionResult {
    data class TransactionSuccess(
        val amount: TransactionAmountModel,
    ) : TransactionResult

    data object AuthorizationError : TransactionResult
    data object AuthorizationRequired : TransactionResult
    data object CashWithdrawalFromAnAtmFailure : TransactionResult
    data object DeactivatedTransactionFailure : TransactionResult
    data object LastTransactionCredentialsWarning : TransactionResult
    data object LowCredentialWarning : TransactionResult
    data object NoTransactionCredentialsError : TransactionResult
    data object SecurityIssueRootError : TransactionResult
    data object SecurityIssueScreenBlockError : TransactionResult
    data object TerminalError : TransactionResult
    data object TransactionCredentialsRenewalSuccess : TransactionResult
    data object TransactionFailure : TransactionResult
}
