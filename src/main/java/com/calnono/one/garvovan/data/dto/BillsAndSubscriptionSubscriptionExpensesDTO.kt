/*
 * Carries subscription spending: an average amount, a list of dated per-period amounts, and a
 * periodicity whose description may be null.
 */
package com.calnono.one.garvovan.data.dto

import androidx.annotation.Keep

@Keep
data class BillsAndSubscriptionSubscriptionExpensesDTO(
    val average: GarvoVanAmountDTO,
    val expenses: List<BillsAndSubscriptionSubscriptionExpensesPeriodDTO>,
    val periodicity: BillsAndSubscriptionMerchantPeriodicityDTO,
    val periodicityDescription: String?
)
