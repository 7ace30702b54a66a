/*
 * Holds one signing record from a send-money response. It carries a login id and a numeric result,
 * and keeps the time and state as raw strings.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SignHistoryDataDataDTO(
    @SerializedName("signLoginId")
    val signLoginId: Int,
    @SerializedName("signResult")
    val signResult: Int,
    @SerializedName("signTime")
    val signTime: String,
    @SerializedName("signTrnState")
    val signTrnState: String
)
