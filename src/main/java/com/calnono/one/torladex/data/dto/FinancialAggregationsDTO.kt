/*
 * Gson reads a JSON summary of transactions into this class, matching each field by its serialized
 * name.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * As a data class, equals and copy cover all four fields, including the Int-based expectedAmount.
 */
@Keep
data class FinancialAggregationsDTO(
    @c_2(value = "numberOfTransactions")
    var numberOfTransactions: Int,
    @c_2(value = "totalAmount")
    var totalAmount: TotalAmountDTO,
    @c_2(value = "period")
    var period: PeriodDTO,
    @c_2(value = "expectedAmount")
    var expectedAmount: ExpectedAmountDTO,
)
