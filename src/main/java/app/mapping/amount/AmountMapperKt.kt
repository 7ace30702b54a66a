package app.mapping.amount

import com.calnono.one.data.omni.dto.AmountOmniDTO
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel

/**
 * Turns the transfer object's amount into a BigDecimal and its currency code into a CurrencyModel
 * through fromCode.
 */
fun AmountOmniDTO.toAmountModel() = AmountModel(
    value = this.amount.toBigDecimal(),
    currency = this.currency.toCurrencyModel()
)

fun String.toCurrencyModel(): CurrencyModel {
    return CurrencyModel.fromCode(this)
}
