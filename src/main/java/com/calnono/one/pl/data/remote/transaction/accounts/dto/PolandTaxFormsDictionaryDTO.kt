/*
 * Describes one tax form dictionary entry read by Gson: validity dates as strings, a symbol, a
 * numeric type, an active flag and an optional set of options.
 */
package com.calnono.one.pl.data.remote.transaction.accounts.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PolandTaxFormsDictionaryDTO(
    @c_2("dateFrom") val dateFrom: String,
    @c_2("dateTo") val dateTo: String,
    @c_2("symbol") val symbol: String,
    @c_2("type") val type: Int,
    @c_2("options") val options: Set<PolandTaxFormsDictionaryOptionDTO>?,
    @c_2("active") val active: Boolean
)
