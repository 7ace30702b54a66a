/*
 * Pairs a numeric id with a date kept as a raw String.
 */
package com.calnono.one.pl.data.remote.common.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class KeyDTO(
    @SerializedName("id") val id: Int,
    @SerializedName("date") val date: String
)
