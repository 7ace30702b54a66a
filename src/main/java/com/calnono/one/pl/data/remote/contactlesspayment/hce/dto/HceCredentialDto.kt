/*
 * Pairs an integer id with a key string under JSON fields "id" and "key".
 */
package com.calnono.one.pl.data.remote.contactlesspayment.hce.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HceCredentialDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("key")
    val key: String
)
