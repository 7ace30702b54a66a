/*
 * Holds one authorization response, with Mastercard and Visa sub-objects, a status, authorization
 * and fee amounts, and a response code and description; only the transaction reference and network
 * code may be null.
 */
package com.calnono.one.cards.data.dto.response

import androidx.annotation.Keep
import com.calnono.one.data.omni.dto.AmountOmniDTO
import com.calnono.one.data.omni.dto.StatusInfoOmniDTO

@Keep
data class AuthorizationDTO(
    val mastercard: AuthorizationMastercardDTO,
    val visa: VisaDTO,
    val preauthorizedIndicator: Boolean,
    val authorizationCode: String,
    val authorizationDateTime: String,
    val authorizationTransactionReference: String?,
    val networkCode: String?,
    val authorizationIndicatorCode: String,
    val statusInfo: StatusInfoOmniDTO,
    val authorizationAmount: AmountOmniDTO,
    val feeAmount: AmountOmniDTO,
    val responseCode: String,
    val responseDescription: String
)
