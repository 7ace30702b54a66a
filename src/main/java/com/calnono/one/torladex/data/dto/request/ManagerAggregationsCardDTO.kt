/*
 * Card entry for the aggregation request: a card number plus a nested internal-identification
 * object.
 */
package com.calnono.one.torladex.data.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class ManagerAggregationsCardDTO(
    @c_2("number") val number: String,
    @c_2("cardIdentification") val cardIdentification: ManagerAggregationsCardIdentificationDTO
)
