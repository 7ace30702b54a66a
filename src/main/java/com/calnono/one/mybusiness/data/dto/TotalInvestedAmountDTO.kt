package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

/**
 * Modelo de la cantidad total invertida
 *
 * @property totalInvestedAmount cantidad total invertida
 *
 */
@Keep
data class TotalInvestedAmountDTO(val totalInvestedAmount: CurrencyAmountDTO? = null)
