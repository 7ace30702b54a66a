package com.calnono.one.pl.data.remote.valsarex.dto

import androidx.annotation.Keep
import h5.c_2

/**
 * Holds only the currency; the payment's amount sits in DebitAmountDTO.
 */
@Keep
data class CreditAmountDTO(
    @c_2("currency")
    val currency: String
)
