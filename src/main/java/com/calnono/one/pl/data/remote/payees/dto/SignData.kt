/*
 * Signing block nested in both payee request bodies, holding two integer security values under the
 * keys securityLevel and securityCheck.
 */
package com.calnono.one.pl.data.remote.payees.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class SignData(
    @JsonKey("securityLevel") val securityLevel: Int?,
    @JsonKey("securityCheck") val securityCheck: Int?
)
