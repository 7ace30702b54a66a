/*
 * Gson model holding the single string read from the JSON key "mask".
 */
package com.calnono.one.pl.data.feature.transfersettings.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IxteFenDTO(
    @SerializedName("mask")
    val transferMask: String
)
