/*
 * Pairs an account's string id with its numeric system id, read from JSON by Gson.
 */
package com.calnono.one.pl.data.remote.personalareanotificationtypes.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AccountsIdDTO(
    @SerializedName("id")
    val id: String,
    @SerializedName("systemId")
    val systemId: Long
)
