/*
 * Gson model for an alias and a main-item flag; Gson can leave the flag null when it is absent,
 * despite the false default.
 */
package com.calnono.one.data.omni.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChannelAccessAgreementInformationOmniDTO(
    @SerializedName("alias")
    val alias: String,
    @SerializedName("isMainItem")
    val isMainItem: Boolean? = false
)
