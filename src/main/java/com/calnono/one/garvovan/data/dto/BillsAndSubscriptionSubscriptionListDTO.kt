/*
 * Wraps a list of merchant records under a single list field.
 */
package com.calnono.one.garvovan.data.dto

import androidx.annotation.Keep

@Keep
data class BillsAndSubscriptionSubscriptionListDTO(
    val list: List<BillsAndSubscriptionMerchantDTO>
)
