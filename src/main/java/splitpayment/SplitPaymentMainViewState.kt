/*
 * Holds everything the split payment main screen shows as one immutable snapshot: the selected
 * source account and its VAT account data, NIP, gross and VAT amounts, transfer date, invoice and
 * payee fields, and whether Continue is enabled. Most inputs are paired with their own
 * SplitValidationResult, but transferDate is not. EMPTY is the starting snapshot, and later states
 * can be built from it with copy.
 */
package splitpayment

import app.accounts2.BankAccountItem
import com.calnono.one.pl.sendmoney.domain.model.splitpayment.SplitValidationResult
import java.math.BigDecimal

/**
 * The gross and VAT amounts are nullable BigDecimal, so a value that has not been entered stays
 * separate from zero, while text fields use empty strings instead.
 */
data class SplitPaymentMainViewState(
    val loading: Boolean,
    val bankAccountName: String,
    val bankAccountBalance: String,
    val bankAccountNumber: String,
    val bankVatAccountData: String,
    val bankAccounts: List<BankAccountItem>,
    val hasMultipleAccounts: Boolean,

    val nipValidationResult: SplitValidationResult,
    val nip: String,

    val grossValidationResult: SplitValidationResult,
    val grossAmount: BigDecimal?,
    val grossLargeAmountWarning: Boolean,

    val vatValidationResult: SplitValidationResult,
    val vatAmount: BigDecimal?,

    val transferDate: String,
    val isAnotherDateTextVisible: Boolean,

    val invoiceNumber: String,
    val invoiceNumberValidationResult : SplitValidationResult,

    val invoiceTitle: String,
    val invoiceTitleValidationResult : SplitValidationResult,

    val payeeName: String,
    val payeeAccount: String,
    val payeeNameValidationResult: SplitValidationResult,
    val payeeAccountValidationResult: SplitValidationResult,

    val isContinueEnabled: Boolean
) {

    companion object {
        /**
         * Blank initial state, in which every validation result is NONE, both amounts are null,
         * the account list is empty and every boolean flag is false.
         */
        val EMPTY = SplitPaymentMainViewState(
            loading = false,
            bankAccountName = "",
            bankAccountBalance = "",
            bankAccountNumber = "",
            bankVatAccountData = "",
            bankAccounts = emptyList(),
            hasMultipleAccounts = false,

            nipValidationResult = SplitValidationResult.NONE,
            nip = "",

            grossValidationResult = SplitValidationResult.NONE,
            grossAmount = null,
            grossLargeAmountWarning = false,

            vatValidationResult = SplitValidationResult.NONE,
            vatAmount = null,
            transferDate = "",
            isAnotherDateTextVisible = false,

            invoiceNumber = "",
            invoiceNumberValidationResult = SplitValidationResult.NONE,

            invoiceTitle = "",
            invoiceTitleValidationResult = SplitValidationResult.NONE,

            payeeName = "",
            payeeAccount = "",
            payeeNameValidationResult = SplitValidationResult.NONE,
            payeeAccountValidationResult = SplitValidationResult.NONE,
            isContinueEnabled = false
        )
    }
}
