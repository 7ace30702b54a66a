/*
 * Gson-mapped optional base amount, held as BigDecimal for exact decimals, and optional currency
 * table number.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
import java.math.BigDecimal

@Keep
data class TransactionAmountDataDTO(
    @c_2("baseAmount") val baseAmount: BigDecimal?,
    @c_2("currencyTableNo") val currencyTableNo: String?
)
