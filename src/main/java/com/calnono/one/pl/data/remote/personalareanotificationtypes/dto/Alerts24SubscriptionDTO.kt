/*
 * Describes one alert subscription, joining the event it reacts to with the channels it is sent
 * on. Number, account id and stamp are nullable, so a subscription may arrive without any of them.
 */
package com.calnono.one.pl.data.remote.personalareanotificationtypes.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Alerts24SubscriptionDTO(
    @SerializedName("number")
    val number: String?,
    @SerializedName("accountId")
    val accountId: Alerts24SubscriptionAccountIdDTO?,
    @SerializedName("event")
    val event: Alerts24SubscriptionEventDTO,
    @SerializedName("channels")
    val channels: Alerts24SubscriptionChannelsDTO,
    @SerializedName("stamp")
    val stamp: Long?
)
