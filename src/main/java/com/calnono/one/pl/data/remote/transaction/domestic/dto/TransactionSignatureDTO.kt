/*
 * Carries a required security level and an optional security check, which travel as the signData
 * object of a signed domestic transfer.
 */
package com.calnono.one.pl.data.remote.transaction.domestic.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class TransactionSignatureDTO(
    @c_2("securityLevel") val securityLevel: Long,
    @c_2("securityCheck") val securityCheck: Long?,
)
