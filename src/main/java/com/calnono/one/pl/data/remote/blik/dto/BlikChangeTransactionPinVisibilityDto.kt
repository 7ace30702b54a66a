/*
 * Single-field Gson body whose boolean is written under the noPinTrnVisible key.
 */
package com.calnono.one.pl.data.remote.blik.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlikChangeTransactionPinVisibilityDto(
    @SerializedName("noPinTrnVisible")
    val noPinTrnVisible: Boolean
)
