/*
 * Wraps a page of bill entries in list, alongside totalBills, nextPage, totalPages and isLastPage.
 */
package com.calnono.one.garvovan.data.dto

import androidx.annotation.Keep

@Keep
data class BillsAndSubscriptionSixMonthsDTO(
    val totalBills: Int,
    val nextPage: Int,
    val totalPages: Int,
    val isLastPage: Boolean,
    val list: List<BillsAndSubscriptionSixMonthsBillsListDTO>
)
