/*
 * Result of a transfer type lookup that holds two SEPA type models, which may differ, together
 * with an optional exchange rate.
 */
package app.transfer.model

import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel
import transfer.model2.ExchangeRate

data class TransferTypeResponse(
    val transferSepaTypeModel: TransferSepaTypeModel,
    val realTransferSepaTypeModel: TransferSepaTypeModel,
    val exchangeRateListModel: ExchangeRate? = null,
    val requiresSpecialPricesStep: Boolean = false
)
