/*
 * Holds one immutable snapshot of the top-up screen. Every field has a default, so
 * TopupViewState() is an empty, non-loading state, and updated states can be derived with copy.
 */
package topup.state

data class TopupViewState (
    val loading: Boolean = false,
    val bankAccountName: String = "",
    val bankAccountBalance: String = "",
    val bankAccountNumber: String = "",
    val hasMultipleAccounts: Boolean = false,
    val selectedOperatorName: String = "",
    val showFullForm: Boolean = false,
    val showPrefixError: Boolean = false,
    val refreshAmountList: Boolean = false,
    val selectedTopupAmountValue: Int? = null,
    val isContinueEnabled: Boolean = false,
    val isStatementViewFull: Boolean = false,
)
