/*
 * Groups the inputs for converting an amount between origin and recipient currencies. Both amounts
 * may be null, and each rate pairs a Double with an Int.
 */
package unnamed

import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.sendmoney.domain.model.operative.transfer.ExchangeRateTypeModel
import java.math.BigDecimal

data class AmountCurrencyConverterData(
    val defaultCurrency: CurrencyModel,
    val originValue: BigDecimal?,
    val originCurrency: CurrencyModel,
    val recipientValue: BigDecimal?,
    val recipientCurrency: CurrencyModel,
    val exchangeRateTypeModel: ExchangeRateTypeModel,
    val buyRate: Pair<Double, Int>,
    val sellRate: Pair<Double, Int>
)
