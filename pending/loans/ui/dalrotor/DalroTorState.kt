/*
 * Holds the data gathered across the steps of one loan operation flow and turns it into the input,
 * selection, summary and confirmation view states. Callers fill the lateinit fields directly and
 * the private ones through setters. Each to...ViewState method checks isInitialized, so an unset
 * field becomes null, or an empty list or string, instead of throwing. The formatting getters read
 * the lateinit fields directly, so the fields they use must be set before they are called.
 */
package loans.ui.dalrotor

import app.amortization2.AmountAndRecipientAction
import app.loan2.LoanOperativeModel
import app.util.android.StringUtils2
import app.common.view.IbanFormatter
import com.calnono.one.domain.common.extension.ellipsize
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.sca.SignatureScaModel
import com.calnono.one.loans.domain.model.operative.dalrotor.AmortizationTypeModel
import com.calnono.one.loans.ui.feature.operative.dalrotor.compose.confirmation.DalroTorConfirmationViewState
import com.calnono.one.loans.ui.feature.operative.dalrotor.compose.input.DalroTorInputViewState
import com.calnono.one.loans.ui.feature.operative.dalrotor.compose.selection.DalroTorSelectionViewState
import com.calnono.one.loans.ui.feature.operative.dalrotor.compose.summary.DalroTorSummaryViewState
import loan.model.LoanAccountModel
import java.math.BigDecimal

internal class DalroTorState {
    private var loan: LoanAccountModel? = null
    /**
     * Candidate accounts for the selection step; if this is never set, toSelectionViewState passes
     * an empty list.
     */
    lateinit var accounts: List<LoanOperativeModel>
    lateinit var selectedAccount: LoanOperativeModel
    lateinit var amount: AmountModel
    lateinit var newAmount: AmountModel
    lateinit var signature: SignatureScaModel
    lateinit var totalAmount: AmountModel
    lateinit var amortizationType: AmortizationTypeModel
    lateinit var iban: IbanModel
    lateinit var description: String
    lateinit var fee: AmountModel
    private var accountAlias: String? = null
    lateinit var amountPaid: AmountModel
    private var valid = false
    private var signed = false
    private var enabled = false
    private var token: String? = null
    private var label = ""
    private var caption = ""

    /**
     * Falls back to an empty string when StringUtils2.formatAlias yields null.
     */
    private fun formatAliasOrEmpty(alias: String): String {
        return StringUtils2.formatAlias(alias) ?: ""
    }

    fun setAccountAlias(accountAlias: String?) {
        this.accountAlias = accountAlias
    }

    fun setLoan(loan: LoanAccountModel?) {
        this.loan = loan
    }

    fun setEnabled(isEnabled: Boolean) {
        this.enabled = isEnabled
    }

    fun setSignatureStatus(type: AmountAndRecipientAction?) {
    }

    fun getSignatureStatus(): AmountAndRecipientAction? {
        return null
    }

    fun setValid(valid: Boolean) {
        this.valid = valid
    }

    fun isValid(): Boolean {
        return valid
    }

    fun isSigned(): Boolean {
        return signed
    }

    /**
     * A null alias and a null formatting result both give an empty string.
     */
    fun getFormattedAccountAlias(): String {
        return accountAlias?.let { StringUtils2.formatAlias(it) } ?: ""
    }

    // Prefers the loan's own IBAN and falls back to the stored one
    fun getFormattedIban(): String {
        // When the loan or its IBAN is null, this reads the iban field, which must then be
        // initialized.
        return loan?.iban?.let { IbanFormatter.format(it) } ?: IbanFormatter.format(iban)
    }

    fun getMaskedAccountNumber(): String {
        // Needs selectedAccount set and a contract of at least four characters, since substring
        // starts at length minus 4; for example "ES0012345678" gives "*5678".
        val contract = selectedAccount.contract
        return "*" + contract.substring(contract.length - 4) ?: "****"
    }

    fun getInstallmentAmount(): AmountModel {
        // Keeps the value of newAmount but takes the currency from the selected account's balance,
        // so the currency on newAmount is replaced rather than converted.
        return AmountModel(newAmount.value,
            selectedAccount.balance.currency)
    }

    fun getAccountDescription(): CharSequence {
        val alias = selectedAccount.alias
        // A null alias is treated as empty, and the formatted alias is shortened with
        // ellipsize(20) before being joined to the masked number, giving text such as "alias |
        // *5678".
        return formatAliasOrEmpty(alias ?: "").ellipsize(20) + " | " + getMaskedAccountNumber()
    }

    fun getRemainingAmount(): AmountModel {
        // Subtracts amount from the total and uses the selected account's currency: a total of
        // 1000 and an amount of 250 give 750. If amount is larger than the total, the negative
        // result is returned unchanged.
        val remaining: BigDecimal = totalAmount.value.subtract(amount.value)
        return AmountModel(remaining, selectedAccount.balance.currency)
    }

    fun setToken(token: String?) {
        this.token = token
    }

    fun getToken(): String? {
        return token
    }

    /**
     * The positional arguments must follow the constructor order of DalroTorConfirmationViewState,
     * and description falls back to an empty string rather than null.
     */
    fun toConfirmationViewState(): DalroTorConfirmationViewState {
        return DalroTorConfirmationViewState(
            if (::amount.isInitialized) amount else null,
            if (::selectedAccount.isInitialized) selectedAccount else null,
            accountAlias,
            if (::iban.isInitialized) iban else null,
            loan,
            if (::totalAmount.isInitialized) totalAmount else null,
            if (::description.isInitialized) description else "",
            if (::newAmount.isInitialized) newAmount else null,
            if (::fee.isInitialized) fee else null,
            if (::amortizationType.isInitialized) amortizationType else null,
            if (::amountPaid.isInitialized) amountPaid else null,
            if (::amountPaid.isInitialized) amountPaid else null,
            if (::amountPaid.isInitialized) amountPaid else null
        )
    }

    /**
     * Passes only the fields the input step uses, together with the current flag set through
     * setValid.
     */
    fun toInputViewState(): DalroTorInputViewState {
        return DalroTorInputViewState(
            selectedAccount = if (::selectedAccount.isInitialized) selectedAccount else null,
            amortizationType = if (::amortizationType.isInitialized) amortizationType else null,
            amount = if (::amount.isInitialized) amount else null,
            isValid = valid
        )
    }

    fun toSelectionViewState(): DalroTorSelectionViewState {
        return DalroTorSelectionViewState(
            if (::selectedAccount.isInitialized) selectedAccount else null,
            if (::accounts.isInitialized) accounts else emptyList()
        )
    }

    /**
     * Passes the same arguments, in the same order and with the same fallbacks, as
     * toConfirmationViewState.
     */
    fun toSummaryViewState(): DalroTorSummaryViewState {
        return DalroTorSummaryViewState(
            if (::amount.isInitialized) amount else null,
            if (::selectedAccount.isInitialized) selectedAccount else null,
            accountAlias,
            if (::iban.isInitialized) iban else null,
            loan,
            if (::totalAmount.isInitialized) totalAmount else null,
            if (::description.isInitialized) description else "",
            if (::newAmount.isInitialized) newAmount else null,
            if (::fee.isInitialized) fee else null,
            if (::amortizationType.isInitialized) amortizationType else null,
            if (::amountPaid.isInitialized) amountPaid else null,
            if (::amountPaid.isInitialized) amountPaid else null,
            if (::amountPaid.isInitialized) amountPaid else null
        )
    }
}
