/*
 * Keeps the state of the change-account flow: the chosen loan, the chosen operative account, the
 * candidate lists and a reference. It builds the view states for the selection, confirmation and
 * summary screens from that state. Callers assign the lateinit fields as the flow moves on. The
 * text helpers and the confirmation and summary builders read selectedLoan or selectedAccount
 * directly, while toSelectionModel checks each field first. Contract numbers appear only as their
 * last four characters.
 */
package loan.changeaccount.state

import app.common.view.formatAmountText
import app.loan2.LoanOperativeModel
import app.util.android.StringUtils2
import com.calnono.one.domain.common.extension.ellipsize
import com.calnono.one.domain.model.sca.SignatureScaModel
import com.calnono.one.loans.ui.feature.operative.changeaccount.compose.confirmation.ValviTixConfirmationViewState
import com.calnono.one.loans.ui.feature.operative.changeaccount.compose.selection.ValviTixSelectionViewState
import com.calnono.one.loans.ui.feature.operative.changeaccount.compose.summary.ValviTixSummaryViewState
import loan.model.LoanAccountModel
import sca.changeaccount.OptionalInfo

class ChangeAccountState {

    /**
     * Reading this or selectedLoan before it is assigned throws
     * UninitializedPropertyAccessException; only toSelectionModel checks first.
     */
    lateinit var selectedAccount: LoanOperativeModel
    lateinit var accounts: List<LoanOperativeModel>

    lateinit var loans: List<LoanAccountModel>
    lateinit var signatureSca: SignatureScaModel
    var optionalInfo: OptionalInfo?
        get() = null
        set(value) {}
    lateinit var selectedLoan: LoanAccountModel

    private var loanAlias: String? = null
    private var reference: String? = null

    /**
     * Appends selectedLoan's formatted availableBalance in parentheses to accountSummary, giving
     * text shaped like "Alias | *5678 (amount)".
     */
    private fun fullAccountLabel() = "${accountSummary()} (${selectedLoan.availableBalance.formatAmountText()})"
    private fun decodeOrEmpty(alias: String) = StringUtils2.toSentenceCase(alias).orEmpty()

    /**
     * Keeps one asterisk and the last four characters, so "ES0012345678" becomes "*5678"; null
     * gives "****". The input needs at least four characters, because a shorter one gives
     * substring a negative start index and it throws.
     */
    private fun maskContract(contract: String?): String {
        return if (contract != null) "*${contract.substring(contract.length - 4)}"
            ?: "****" else "****"
    }

    /**
     * Describes selectedLoan, not selectedAccount: its alias cut by ellipsize(20), then a bar,
     * then the masked BBAN.
     */
    fun accountSummary(): CharSequence {
        return "${decodeOrEmpty(selectedLoan.alias).ellipsize(20)} | ${maskContract(selectedLoan.iban.codBban)}"
    }

    fun getMaskedAccount(): String {
        return maskContract(selectedLoan.iban.codBban)
    }

    fun getAccountName(): CharSequence {
        return selectedAccount.alias?.let { decodeOrEmpty(it) } ?: ""
    }

    fun getAccountLabel(): CharSequence {
        return "${decodeOrEmpty(selectedAccount.alias.orEmpty()).ellipsize(20)} | ${
            maskContract(
                selectedAccount.contractDescription
            )
        }"
    }

    fun getLoanAlias(): CharSequence {
        return loanAlias?.let { decodeOrEmpty(it) } ?: ""
    }

    fun setLoanAlias(alias: String?) {
        loanAlias = alias
    }

    fun setReference(reference: String?) {
        this.reference = reference
    }

    /**
     * The reference goes into the date field here, while toSummaryModel passes the same value as
     * operationCode.
     */
    fun toConfirmationModel(): ValviTixConfirmationViewState {
        return ValviTixConfirmationViewState(
            accountAlias = getAccountName().toString(),
            accountEntity = selectedAccount.contractDescription,
            accountBalance = fullAccountLabel().toString(),
            date = reference,
        )
    }

    fun toSummaryModel(): ValviTixSummaryViewState {
        return ValviTixSummaryViewState(
            accountAlias = getAccountName().toString(),
            accountEntity = selectedAccount.contractDescription,
            accountBalance = fullAccountLabel().toString(),
            operationCode = reference
        )
    }

    /**
     * Pairs selectedAccount with loanModel, accounts with loans, selectedLoan with
     * selectedAccount, and loans with validAccounts.
     */
    fun toSelectionModel(): ValviTixSelectionViewState {
        // Values that were never set fall back to null or an empty list
        return ValviTixSelectionViewState(
            loanModel = if (this::selectedAccount.isInitialized) selectedAccount else null,
            loans = if (this::accounts.isInitialized) accounts else emptyList(),
            selectedAccount = if (this::selectedLoan.isInitialized) selectedLoan else null,
            validAccounts = if (this::loans.isInitialized) loans else emptyList(),
        )
    }
}
