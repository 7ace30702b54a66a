/*
 * Holds a card's status and status reason, each as an optional code with its description.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class CardStatusInfoDTO(
    val statusCode: String? = null,
    val statusDescription: String? = null,
    val statusReasonCode: String? = null,
    val statusReasonDescription: String? = null
)
