/*
 * Carries three MT940 transaction references; each JSON key equals its property name.
 */
package com.calnono.one.data.omni.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Survives code shrinking for reflective mapping.
 */
@Keep
data class ReferencesMT940OmniDTO(
    @c_2("transactionClientReference") val transactionClientReference: String,
    @c_2("transactionBatchReference") val transactionBatchReference: String,
    @c_2("transactionInternalReference") val transactionInternalReference: String
)
