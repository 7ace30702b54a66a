/*
 * Wraps subscription transaction entries under a single list field.
 */
package com.calnono.one.garvovan.data.dto

import androidx.annotation.Keep

@Keep
data class BillsAndSubscriptionSubscriptionTransactionsListDTO(
    val list: List<BillsAndSubscriptionSubscriptionTransactionsDTO>
)
