/*
 * Holds the confirmation screen's state as an immutable pair of the transfer model and a loading
 * flag, with one shared placeholder state.
 */
package transfer.confirmation3

import app.sme.model.PelbeDexBankAccountModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import java.math.BigDecimal
import app.transfer.sme.PelbeDexUiModel

data class PelbeDexConfirmationViewStateNew(
    val transferModel: PelbeDexUiModel,
    val loading: Boolean = false,
) {
    companion object {
        /**
         * Built once. Amounts are BigDecimal.ZERO with CurrencyModel.EMPTY, counters are 0, text
         * fields are blank, transfer is false, recipient is null, visible is true, and loading
         * takes its default false.
         */
        private val EMPTY = PelbeDexConfirmationViewStateNew(
            PelbeDexUiModel(
                amount = BigDecimal.ZERO,
                sourcePelbeDexBankAccountModel = PelbeDexBankAccountModel(
                    accountId = "",
                    "",
                    "",
                    amount = AmountModel(BigDecimal.ZERO, CurrencyModel.EMPTY),
                    visible = true,
                    index = 0,
                    transactionId = 0,
                    name = "",
                    id = 0,
                ),
                amountCurrencyEntryFormat = "",
                ibanNumber = "",
                ibanAmountCurrencyFormat = "",
                ibanAmountEntryFormat = "",
                transfer = false,
                transferPayeeNameEntryFormat = "",
                recipient = null,
            ),
        )

        /**
         * Returns the same instance on every call. Because this is a data class, derived states
         * are made with copy instead of altering the placeholder.
         */
        fun getEmpty(): PelbeDexConfirmationViewStateNew = EMPTY
    }
}
