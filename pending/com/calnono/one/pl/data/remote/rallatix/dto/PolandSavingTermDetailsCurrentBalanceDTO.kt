package com.calnono.one.pl.data.remote.rallatix.dto

import androidx.annotation.Keep
import h5.c_2
import java.math.BigDecimal

/**
 * value is an amount only together with currencyCode, which is declared non-null.
 */
@Keep
data class PolandSavingTermDetailsCurrentBalanceDTO(
    @c_2("value")
    val value: BigDecimal,
    @c_2("currencyCode")
    val currencyCode: String

)
