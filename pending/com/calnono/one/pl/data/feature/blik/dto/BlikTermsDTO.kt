package com.calnono.one.pl.data.feature.blik.dto

import androidx.annotation.Keep
import serialization.SerializedName

@Keep
data class BlikTermsDTO(
    @SerializedName("blikTermsRequired")
    val blikTermsRequired: Boolean
)
