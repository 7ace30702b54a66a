/*
 * Flags which delivery channels a subscription uses: email, SMS and push are each switched on or
 * off on their own.
 */
package com.calnono.one.pl.data.remote.personalareanotificationtypes.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Alerts24SubscriptionChannelsDTO(
    @SerializedName("email")
    val email: Boolean,
    @SerializedName("sms")
    val sms: Boolean,
    @SerializedName("push")
    val push: Boolean
)
