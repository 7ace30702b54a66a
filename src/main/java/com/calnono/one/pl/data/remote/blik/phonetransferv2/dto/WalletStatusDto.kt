/*
 * Gson reads the JSON key status into one WalletStatus constant.
 */
package com.calnono.one.pl.data.remote.blik.phonetransferv2.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WalletStatusDto(
    @SerializedName("status")
    val status: WalletStatus
)
