/*
 * Gson-mapped signing data: a required integer security level and an optional integer security
 * check.
 */
package com.calnono.one.pl.data.remote.common.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SignDataDTO(
    @SerializedName("securityLevel")
    val securityLevel: Int,
    @SerializedName("securityCheck")
    val securityCheck: Int? = null
)
