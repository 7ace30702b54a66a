package com.calnono.one.pl.data.remote.braravio.dto

import androidx.annotation.Keep
import h5.c_2

/**
 * Property accountId is annotated accountNo, and Int amount cannot hold fractional values.
 */
@Keep
data class BraraVioAccountDTO(
    @c_2("accountNo")
    val accountId: String,
    @c_2("amount")
    val amount: Int
)
