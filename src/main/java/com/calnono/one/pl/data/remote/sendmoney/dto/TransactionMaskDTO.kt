/*
 * Gson-mapped pair of debit and credit strings, both declared non-null in Kotlin.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class TransactionMaskDTO(
    @c_2("debit") val debit: String,
    @c_2("credit") val credit: String
)
