package com.calnono.one.pl.data.remote.braravio.dto

import androidx.annotation.Keep
import h5.c_2
import java.math.BigDecimal

/**
 * Only lastTransaction is nullable; value is BigDecimal while BraraVioAccountDTO.amount is
 * Int.
 */
@Keep
data class SingleAccountBraraVioDTO(
    @c_2("accountDescription")
    val accountDescription: String,
    @c_2("currencyCode")
    val currencyCode: String,
    @c_2("type")
    val type: BraraVioType,
    @c_2("value")
    val value: BigDecimal,
    @c_2("lastTransaction")
    val lastTransaction: BraraVioLastTransactionDTO?
)
