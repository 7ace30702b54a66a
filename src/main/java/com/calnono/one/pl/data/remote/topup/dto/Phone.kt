/*
 * Gson model of a phone: number as a string, an integer gsmOperatorId and a highAuthFlag boolean.
 */
package com.calnono.one.pl.data.remote.topup.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Phone(
    @SerializedName("gsmOperatorId")
    val gsmOperatorId: Int,
    @SerializedName("highAuthFlag")
    val highAuthFlag: Boolean,
    @SerializedName("phoneNo")
    val phoneNo: String
)
