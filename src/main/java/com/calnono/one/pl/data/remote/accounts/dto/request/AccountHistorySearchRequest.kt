/*
 * Carries the filters for an account history search: only accountNumbers is required, and every
 * other filter defaults to null.
 */
package com.calnono.one.pl.data.remote.accounts.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
import java.math.BigDecimal

@Keep
data class AccountHistorySearchRequest(
    @c_2("accountNumbers")
    val accountNumbers: List<String>,
    @c_2("from")
    val from: String? = null,
    @c_2("to")
    val to: String? = null,
    @c_2("firstOper")
    val firstOper: Int? = null,
    @c_2("postedFrom")
    val postedFrom: String? = null,
    @c_2("postedTo")
    val postedTo: String? = null,
    @c_2("text")
    val text: String? = null,
    @c_2("amountTo")
    val amountTo: BigDecimal? = null,
    @c_2("amountFrom")
    val amountFrom: BigDecimal? = null,
    @c_2("debitFlag")
    val debitFlag: String? = null,
    @c_2("pagingLast")
    val pagingLast: String? = null
)
