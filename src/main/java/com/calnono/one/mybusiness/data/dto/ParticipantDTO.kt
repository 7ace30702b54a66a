/*
 * Pairs a participation type code with its description; both are nullable.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class ParticipantDTO(
    val participationTypeCode: String? = null,
    val participationTypeDescription: String? = null
)
