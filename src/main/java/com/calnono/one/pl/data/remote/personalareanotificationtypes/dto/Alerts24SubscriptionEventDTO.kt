/*
 * Describes the event behind a subscription: a text description, a numeric type code, a status
 * string and a parameter object that may be absent from the JSON.
 */
package com.calnono.one.pl.data.remote.personalareanotificationtypes.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Alerts24SubscriptionEventDTO(
    @SerializedName("description")
    val description: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("status")
    val status: String,
    @SerializedName("parameter")
    val parameter: Alerts24SubscriptionParameterDTO?
)
