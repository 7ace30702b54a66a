/*
 * View state for the transfer confirmation screen: the transfer model shown plus a loading flag
 * that defaults to false.
 */
package app.transfer.confirmation

import transfer.IxteFenBankAccountModel as TransferBankAccountModel
import zus.transfer.IxteFenUiModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import java.math.BigDecimal

data class IxteFenConfirmationViewState(
    val transferModel: IxteFenUiModel,
    val loading: Boolean = false
) {
    companion object {
        /**
         * Shared placeholder with a zero id and balance, blank text fields, template off and no
         * predefined amounts. Since this is a data class, copy can derive real states from it and
         * == compares it field by field.
         */
        val EMPTY = IxteFenConfirmationViewState(
            transferModel = IxteFenUiModel(
                id = BigDecimal.ZERO,
                originAccount = TransferBankAccountModel(
                    iban = "",
                    description = "",
                    name = "",
                    balance = AmountModel(BigDecimal.ZERO, CurrencyModel.EMPTY),
                    true,
                    0,
                    0
                ),
                nssNumber = "",
                documentId = "",
                localityName = "",
                amount = "",
                template = false,
                templateName = "",
                zusPredefinedAmounts = null
            )
        )
    }
}
