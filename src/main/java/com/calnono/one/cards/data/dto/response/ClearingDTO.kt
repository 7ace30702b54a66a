/*
 * Holds one clearing record: references, settlement and cash-back amounts, Visa and Mastercard
 * sub-objects and a settlement indicator, none of them nullable.
 */
package com.calnono.one.cards.data.dto.response

import androidx.annotation.Keep
import com.calnono.one.data.omni.dto.AmountOmniDTO

@Keep
data class ClearingDTO(
    val reference: String,
    val acquirerReferenceNumber: String,
    val settlementAmount: AmountOmniDTO,
    val visa: ClearingVisaDTO,
    val mastercard: MastercardDTO,
    val cashBackAmount: AmountOmniDTO,
    val settlementIndicator: String
)
