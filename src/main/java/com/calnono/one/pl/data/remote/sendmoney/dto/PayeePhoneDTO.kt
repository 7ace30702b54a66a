/*
 * Carries a payee's phone number, an integer operator id and a boolean flag, all read from JSON.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PayeePhoneDTO(
    @c_2("phoneNo")
    val phoneNo: String,
    @c_2("gsmOperatorId")
    val gsmOperatorId: Int,
    @c_2("highAuthFlag")
    val highAuthFlag: Boolean
)
