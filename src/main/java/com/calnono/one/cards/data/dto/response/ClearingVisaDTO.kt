/*
 * Describes Visa clearing details: a floor-limit flag, a remote payment indicator and a data entry
 * mode.
 */
package com.calnono.one.cards.data.dto.response

import androidx.annotation.Keep

@Keep
data class ClearingVisaDTO(
    val hasFloorLimit: Boolean,
    val remotePaymentIndicator: String,
    val dataEntryMode: DataEntryModeClearingVisaDTO
)
