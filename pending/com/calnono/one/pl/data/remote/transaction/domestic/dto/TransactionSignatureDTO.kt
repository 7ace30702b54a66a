package com.calnono.one.pl.data.remote.transaction.domestic.dto

import androidx.annotation.Keep
import h5.c_2

/**
 * securityLevel is always required, while securityCheck may be null.
 */
@Keep
data class TransactionSignatureDTO(
    @c_2("securityLevel") val securityLevel: Long,
    @c_2("securityCheck") val securityCheck: Long?,
)
