/*
 * Request body carrying the new label string under the label key.
 */
package com.calnono.one.pl.data.remote.blik.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlikChangePspAliasLabelDto(
    @SerializedName("label")
    val label: String
)
