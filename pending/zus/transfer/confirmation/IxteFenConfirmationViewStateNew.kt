/*
 * Holds the state for the transfer confirmation screen: the transfer details as an IxteFenUiModel
 * plus a loading flag that is false unless set. The companion's EMPTY gives a placeholder state
 * with blank strings, zero amounts, an empty currency and an active origin account whose limit
 * fields are 0.
 */
package zus.transfer.confirmation

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import transfer.IxteFenBankAccountModel as TransferBankAccountModel
import zus.transfer.IxteFenUiModel
import java.math.BigDecimal
import java.util.Date

data class IxteFenConfirmationViewStateNew(
    val transferModel: IxteFenUiModel,
    val loading: Boolean = false
) {
    companion object {
        /**
         * Built once when the companion object is first initialized, so its Date() holds that
         * moment and is not refreshed on later reads of EMPTY.
         */
        val EMPTY = IxteFenConfirmationViewStateNew(
            transferModel = IxteFenUiModel(
                transferOriginBankAccount = TransferBankAccountModel(
                    holder = "",
                    ibanCode = "",
                    sortCode = "",
                    amount = AmountModel(BigDecimal.ZERO, CurrencyModel.EMPTY),
                    isActive = true,
                    balanceLimitsStatus = 0,
                    operationsLimit = 0
                ),
                holderName = "",
                ownerEmail = "",
                isCollect = false,
                phoneNumber = "",
                reference = "",
                amount = BigDecimal.ZERO,
                currency = "",
                date = Date()
            ),
        )
    }
}
