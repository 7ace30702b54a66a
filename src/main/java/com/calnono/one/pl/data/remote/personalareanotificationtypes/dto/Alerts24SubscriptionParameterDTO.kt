/*
 * Holds an event's parameter: a type string, an optional value string and an optional list of
 * allowed numeric values. The list defaults to null when the object is built in Kotlin.
 */
package com.calnono.one.pl.data.remote.personalareanotificationtypes.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Alerts24SubscriptionParameterDTO(
    @SerializedName("type")
    val type: String,
    @SerializedName("value")
    val value: String?,
    @SerializedName("allowedValues")
    val allowedValues: List<Long>? = null
)
