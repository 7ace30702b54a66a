/*
 * Paging data for a loan operation list: the operation count, a next-page flag and a navigation
 * key.
 */
package com.calnono.one.pl.data.remote.loans.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PolandLoanPageDTO(
    @c_2("operationCount") val operationCount: Int,
    @c_2("hasNextPage") val hasNextPage: Boolean,
    @c_2("navigationKey") val navigationKey: String
)
