/*
 * Response model for one fee, with its amount in the shared omni amount type and its original
 * date-time kept as an unparsed string.
 */
package com.calnono.one.cards.data.dto.response

import androidx.annotation.Keep
import com.calnono.one.data.omni.dto.AmountOmniDTO

@Keep
data class FeeDTO(
    val feeId: String,
    val typeCode: String,
    val typeDescription: String,
    val amount: AmountOmniDTO,
    val originalFeeDateTime: String,
    val isSettled: Boolean
)
