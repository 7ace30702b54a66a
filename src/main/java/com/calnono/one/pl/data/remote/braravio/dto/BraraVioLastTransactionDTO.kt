/*
 * Gson model of a last transaction, with every field nullable and amount held as a BigDecimal so
 * decimal values keep their exact digits.
 */
package com.calnono.one.pl.data.remote.braravio.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
import java.math.BigDecimal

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
