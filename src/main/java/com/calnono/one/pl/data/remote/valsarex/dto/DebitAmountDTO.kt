/*
 * Describes the amount taken from the debit account.
 */
package com.calnono.one.pl.data.remote.valsarex.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
import java.math.BigDecimal

/**
 * BigDecimal holds the amount exactly, without binary floating-point rounding.
 */
@Keep
data class DebitAmountDTO(
    @c_2("amount")
    val amount: BigDecimal
)
