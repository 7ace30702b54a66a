/*
 * Unwraps the JSON payeeList array into PayeeDTO items built by Gson.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PayeeListDTO(
    @c_2("payeeList")
    val payeeList: List<PayeeDTO>
)
