package com.calnono.one.cards.data.feature.omni.service.dto

import androidx.annotation.Keep

import h5.c_2

/**
 * The data-class toString prints the pin value, and equals compares it.
 */
@Keep
data class OmniCardPinDTO (
    @c_2("pin")
    val pin: String
)
