/*
 * Holds the single pin string that Gson reads from the JSON key pin.
 */
package com.calnono.one.cards.data.feature.omni.service.dto

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as c_2

@Keep
data class OmniCardPinDTO (
    @c_2("pin")
    val pin: String
)
