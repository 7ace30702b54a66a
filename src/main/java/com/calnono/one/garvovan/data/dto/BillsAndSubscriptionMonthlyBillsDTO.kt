/*
 * Wraps a list of BillsAndSubscriptionPaymentItem entries, kept from shrinking by @Keep.
 */
package com.calnono.one.garvovan.data.dto

import androidx.annotation.Keep

@Keep
data class BillsAndSubscriptionMonthlyBillsDTO(
    val billList: List<BillsAndSubscriptionPaymentItem>
)
