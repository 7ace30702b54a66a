package com.calnono.one.pl.data.remote.braravio.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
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
