package com.calnono.one.pl.data.remote.braravio.dto

import androidx.annotation.Keep
import h5.c_2
import java.math.BigDecimal

/**
 * Every field is nullable, and valueDate stays an unparsed String here.
 */
@Keep
data class BraraVioLastTransactionDTO(
    @c_2("debitAddress")
    val debitAddress: String?,
    @c_2("title")
    val title: String?,
    @c_2("amount")
    val amount: BigDecimal?,
    @c_2("valueDate")
    val valueDate: String?
)
