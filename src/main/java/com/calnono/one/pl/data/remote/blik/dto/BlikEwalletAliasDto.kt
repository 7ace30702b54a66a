/*
 * Alias entry with a type string, an isSynced flag and a label, all read by Gson.
 */
package com.calnono.one.pl.data.remote.blik.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlikEwalletAliasDto(
    @SerializedName("type")
    val type: String,
    @SerializedName("isSynced")
    val isSynced: Boolean,
    @SerializedName("label")
    val label: String
)
