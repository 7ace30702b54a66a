package com.calnono.one.pl.data.remote.valsarex.dto

import androidx.annotation.Keep
import h5.c_2
import java.math.BigDecimal

/**
 * BigDecimal keeps decimal amounts exact, so 0.10 stays 0.10, unlike Double.
 */
@Keep
data class DebitAmountDTO(
    @c_2("amount")
    val amount: BigDecimal
)
