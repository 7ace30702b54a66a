/*
 * Wraps the top-level subscriptions array of a JSON object into a list of subscriptions.
 */
package com.calnono.one.pl.data.remote.personalareanotificationtypes.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Alerts24SubscriptionsDTO(
    @SerializedName("subscriptions")
    val subscriptions: List<Alerts24SubscriptionDTO>
)
