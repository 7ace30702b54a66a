package com.calnono.one.pl.data.remote.valsarex.dto

import androidx.annotation.Keep
import h5.c_2

/**
 * Unlike CreditAccountDTO, this holds no account name or number.
 */
@Keep
data class DebitAccountDTO(
    @c_2("accountSequenceNumber")
    val accountSequenceNumber: Long,
    @c_2("accountType")
    val accountType: Long
)
