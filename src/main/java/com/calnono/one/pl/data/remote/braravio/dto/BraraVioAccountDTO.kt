/*
 * Gson model pairing an account, read from JSON accountNo, with an integer amount.
 */
package com.calnono.one.pl.data.remote.braravio.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class BraraVioAccountDTO(
    @c_2("accountNo")
    val accountId: String,
    @c_2("amount")
    val amount: Int
)
