package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import h5.c_2

/**
 * value comes first here, the reverse of TransactionAmount's constructor order.
 */
@Keep
data class TransactionAmountDTO(
    @c_2("value") val value: Double,
    @c_2("currencyCode") val currencyCode: String
)
