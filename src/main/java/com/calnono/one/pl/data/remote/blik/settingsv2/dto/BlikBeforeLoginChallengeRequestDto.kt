/*
 * Request body carrying only the blikBeforeLogin flag, serialized under that same JSON key.
 */
package com.calnono.one.pl.data.remote.blik.settingsv2.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlikBeforeLoginChallengeRequestDto(
    @SerializedName("blikBeforeLogin") val blikBeforeLogin: Boolean
)
