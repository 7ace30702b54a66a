/*
 * Pairs an amount, kept as BigDecimal for exact decimals, with a currency code.
 */
package com.calnono.one.pl.data.remote.oap.dto

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class OAPNotifyDeviceAmountDTO(val value: BigDecimal, val currencyCode: String)
