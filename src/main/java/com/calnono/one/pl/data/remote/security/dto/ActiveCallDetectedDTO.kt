/*
 * Reports whether a call is active, with the raw integer call state, for Gson serialization.
 */
package com.calnono.one.pl.data.remote.security.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ActiveCallDetectedDTO(
    @SerializedName("isCallActive")
    val isCallActive: Boolean,
    @SerializedName("callState")
    val callState: Int
)
