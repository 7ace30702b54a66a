/*
 * Holds credit and debit strings, mapped by Gson from the matching JSON keys.
 */
package com.calnono.one.pl.data.remote.topup.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class TransactionMask(
    @c_2("credit") val credit: String,
    @c_2("debit") val debit: String
)
