/*
 * Account reference for a subscription. Unlike the product's account id, either part may be
 * missing from the JSON, so both are nullable.
 */
package com.calnono.one.pl.data.remote.personalareanotificationtypes.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Alerts24SubscriptionAccountIdDTO(
    @SerializedName("id")
    val id: String?,
    @SerializedName("systemId")
    val systemId: Long?
)
