/*
 * Describes the credit side's amount, which is only a currency code.
 */
package com.calnono.one.pl.data.remote.valsarex.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The sum itself is sent in DebitAmountDTO.
 */
@Keep
data class CreditAmountDTO(
    @c_2("currency")
    val currency: String
)
