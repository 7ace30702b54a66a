/*
 * Converts a library amount DTO into the domain amount model, including its currency.
 */
package es.landatec.apps.domain.extensions

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.sanlibrary.v3.common.dto.AmountDTO
import java.math.BigDecimal

/**
 * A null value becomes BigDecimal.ZERO; the currency name and symbol are copied as they are.
 */
fun AmountDTO.toAmountModel() = AmountModel(value ?: BigDecimal.ZERO, CurrencyModel.of(this.currency.currencyName, this.currency.symbol))
