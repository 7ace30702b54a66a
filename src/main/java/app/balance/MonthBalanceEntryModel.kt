/*
 * Holds monthly amounts plus a maximum, all in one currency.
 */
package app.balance

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import java.math.BigDecimal

/**
 * By default there are three zero months (0..2 is inclusive) and a zero max.
 */
data class MonthBalanceEntryModel(
    private val currencyModel: CurrencyModel,
    val months: List<AmountModel> = (0..2).map { AmountModel(BigDecimal.ZERO, currencyModel) },
    val max: AmountModel = AmountModel(BigDecimal.ZERO, currencyModel)
)
