/*
 * Immutable data for a split-payment confirmation screen. It holds the main and VAT accounts, the
 * payee account, name with address and NIP, the invoice number, gross and VAT amounts, transfer
 * and transaction types, the title, an optional date, and loading and trust flags.
 */
package sendmoney.confirmation2

import app.sendmoney.models.SplitPaymentBankAccountModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import java.math.BigDecimal
import java.util.Date

/**
 * Only isLoading has a default (false); every other field must be supplied.
 */
data class ConfirmationViewState(
    val account: SplitPaymentBankAccountModel,
    val vatAccount: SplitPaymentBankAccountModel,
    val payeeAccount: String,
    val payeeNameAddress: String,
    val payeeNip: String,
    val invoiceNr: String,
    val gross: BigDecimal,
    val vat: BigDecimal,
    val transferType: String,
    val transactionType: String,
    val title: String,
    val date: Date?,
    val isLoading: Boolean = false,
    val isRecipientTrusted: Boolean
) {
    companion object {
        /**
         * Baseline value in which both accounts are built from positional arguments: empty
         * strings, a zero amount in CurrencyModel.EMPTY, false and zeros. The date is null,
         * isLoading takes its default false, and the recipient is not trusted. Because
         * isRecipientTrusted comes after the defaulted isLoading, a call like this one needs named
         * arguments to skip isLoading.
         */
        val DEFAULT = ConfirmationViewState(
            SplitPaymentBankAccountModel(
                "",
                "",
                "",
                AmountModel(BigDecimal.ZERO, CurrencyModel.EMPTY),
                false,
                0,
                0,
                0,
                "",
                "",
                ""
            ),
            SplitPaymentBankAccountModel(
                "",
                "",
                "",
                AmountModel(BigDecimal.ZERO, CurrencyModel.EMPTY),
                false,
                0,
                0,
                0,
                "",
                "",
                ""
            ),
            payeeAccount = "",
            payeeNameAddress = "",
            payeeNip = "",
            invoiceNr = "",
            gross = BigDecimal.ZERO,
            vat = BigDecimal.ZERO,
            transferType = "",
            transactionType = "",
            title = "",
            date = null,
            isRecipientTrusted = false
        )
    }
}
