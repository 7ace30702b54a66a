/*
 * Pairs an integrator id with a session GUID for Gson.
 */
package com.calnono.one.pl.data.remote.valsarex.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The property sessionGuid maps to the JSON key sessionGUID.
 */
@Keep
data class RetireveUserRequestDTO(
    @SerializedName("integratorId")
    val integratorId: String,
    @SerializedName("sessionGUID")
    val sessionGuid: String
)
