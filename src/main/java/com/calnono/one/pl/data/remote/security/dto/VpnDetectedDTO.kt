/*
 * Carries one Gson-serialized flag telling whether a VPN is enabled.
 */
package com.calnono.one.pl.data.remote.security.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VpnDetectedDTO(
    @SerializedName("isVpnEnabled")
    val isVpnEnabled: Boolean
)
