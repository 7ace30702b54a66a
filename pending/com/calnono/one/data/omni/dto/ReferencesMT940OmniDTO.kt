package com.calnono.one.data.omni.dto

import androidx.annotation.Keep
import h5.c_2

/**
 * All three references are required and non-null; none has a default.
 */
@Keep
data class ReferencesMT940OmniDTO(
    @c_2("transactionClientReference") val transactionClientReference: String,
    @c_2("transactionBatchReference") val transactionBatchReference: String,
    @c_2("transactionInternalReference") val transactionInternalReference: String
)
