/*
 * Holds the roaming flags, the latest expiry date and the list of card limits that Gson reads from
 * a card-limits JSON response.
 */
package com.calnono.one.pl.data.remote.cards.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Each element of cardLimits is one PolandCardLimitsDTO, and roamingMaxExpDate stays a raw string
 * that is never parsed here.
 */
@Keep
data class PolandCardIrcLimitsDTO(
    @SerializedName("ircRoaming") val ircRoaming: Boolean,
    @SerializedName("ircActiveRoaming") val ircActiveRoaming: Boolean,
    @SerializedName("roamingMaxExpDate") val roamingMaxExpDate: String,
    @SerializedName("cardLimits") val cardLimits: List<PolandCardLimitsDTO>,
)
