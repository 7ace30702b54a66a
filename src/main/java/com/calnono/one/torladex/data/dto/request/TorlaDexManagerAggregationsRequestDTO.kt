/*
 * Aggregation request nesting an OrderDateDTO, a TimeScaleDTO and account and card lists.
 */
package com.calnono.one.torladex.data.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * conceptTypeCode sits before the required lists, so leaving it out needs named arguments for
 * accounts and cards.
 */
@Keep
data class TorlaDexManagerAggregationsRequestDTO(
    @c_2("orderDate") val orderDate: OrderDateDTO,
    @c_2("timeScale") val timeScale: TimeScaleDTO,
    @c_2("conceptTypeCode") val conceptTypeCode: String = "",
    @c_2("accounts") val accounts: List<ManagerAggregationsAccountDTO>,
    @c_2("cards") val cards: List<ManagerAggregationsCardDTO>
)
