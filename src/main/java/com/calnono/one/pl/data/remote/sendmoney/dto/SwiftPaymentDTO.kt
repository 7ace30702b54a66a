/*
 * Gson-mapped pair of account number and currency code for a payment body.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class SwiftPaymentDTO(
    @c_2("accountNo") val accountNo: String,
    @c_2("currencyCode") val currencyCode: String
)
