/*
 * Holds the confirmation screen's view state: the transfer model being confirmed plus a loading
 * flag that starts as false unless a caller sets it.
 */
package transfer.confirmation2

import app.sme.model.PelbeDexBankAccountModel
import app.transfer.sme.PelbeDexUiModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import java.math.BigDecimal

data class PelbeDexConfirmationViewState(
    val transferModel: PelbeDexUiModel,
    val loading: Boolean = false
) {
    companion object {
        /**
         * EMPTY fills every PelbeDexUiModel field by position with zero, empty-string, false or
         * null values, and gives the nested account a zero amount in CurrencyModel.EMPTY, so an
         * initial state exists before any transfer data arrives. A change to either constructor's
         * parameter order must be mirrored here.
         */
        val EMPTY = PelbeDexConfirmationViewState(
            transferModel = PelbeDexUiModel(
                BigDecimal.ZERO,
                PelbeDexBankAccountModel(
                    "",
                    "",
                    "",
                    AmountModel(BigDecimal.ZERO, CurrencyModel.EMPTY),
                    true,
                    0,
                    0,
                    "",
                    0
                ),
                "",
                "",
                "",
                "",
                false,
                "",
                null
            )
        )
    }
}
