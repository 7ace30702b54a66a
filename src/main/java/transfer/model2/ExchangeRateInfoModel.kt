/*
 * Holds an exchange-rate amount together with its integer currency unit.
 */
package transfer.model2

import com.calnono.one.domain.model.common.AmountModel

data class ExchangeRateInfoModel(
    val amount: AmountModel,
    val currencyUnit: Int,
)
