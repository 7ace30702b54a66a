package com.calnono.one.accounts.data.feature.home.service.dto

import androidx.annotation.Keep

import serialization.SerializedName

@Keep
data class OmniAccountStatusInfoDTO(
    @SerializedName("statusCode")
    val statusCode: String,

    @SerializedName("statusDescription")
    val statusDescription: String
)
