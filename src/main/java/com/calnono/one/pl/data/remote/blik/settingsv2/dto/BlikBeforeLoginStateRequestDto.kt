/*
 * Request body holding only the blikBeforeLogin flag, written under that same JSON key.
 */
package com.calnono.one.pl.data.remote.blik.settingsv2.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlikBeforeLoginStateRequestDto(
    @SerializedName("blikBeforeLogin") val blikBeforeLogin: Boolean
)
