/*
 * Pairs a concept type code and description with its list of financial aggregations. The list
 * defaults to empty when Kotlin code omits that argument.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TorlaDexManagerAggregationsDTO(
    @SerializedName("conceptTypeCode") var conceptTypeCode: String,
    @SerializedName("conceptTypeDescription") var conceptTypeDescription: String,
    @SerializedName("financialAggregations") var financialAggregations: ArrayList<FinancialAggregationsDTO> = arrayListOf()
)
