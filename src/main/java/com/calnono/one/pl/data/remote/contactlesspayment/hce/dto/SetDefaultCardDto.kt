/*
 * Carries a single boolean under JSON key "default", the same key HCECardDto uses.
 */
package com.calnono.one.pl.data.remote.contactlesspayment.hce.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SetDefaultCardDto(
    @SerializedName("default") val default: Boolean
)
