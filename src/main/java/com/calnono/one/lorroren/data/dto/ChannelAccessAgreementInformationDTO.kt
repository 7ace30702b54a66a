/*
 * Holds the alias and main-item flag of an account's channel access agreement; the flag stays a
 * string, not a Boolean.
 */
package com.calnono.one.lorroren.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChannelAccessAgreementInformationDTO(
    @SerializedName("alias")
    val alias: String,
    @SerializedName("isMainItem")
   val isMainItem: String
)
