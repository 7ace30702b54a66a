/*
 * Pairs an alias value string with its status, which Gson deserializes into the BlikHceStatus
 * type.
 */
package com.calnono.one.pl.data.remote.blik.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlikEwalletAliasHceDto(
    @SerializedName("aliasValue")
    val aliasValue: String,
    @SerializedName("aliasStatus")
    val aliasStatus: BlikHceStatus
)
