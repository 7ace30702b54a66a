/*
 * Maps the JSON key blikTermsRequired to a Boolean, preserved by @Keep.
 */
package com.calnono.one.pl.data.feature.blik.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlikTermsDTO(
    @SerializedName("blikTermsRequired")
    val blikTermsRequired: Boolean
)
