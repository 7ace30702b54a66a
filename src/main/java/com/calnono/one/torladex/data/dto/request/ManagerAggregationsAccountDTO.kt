/*
 * Account entry for the aggregation request, sent by Gson with international and internal
 * identification strings.
 */
package com.calnono.one.torladex.data.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class ManagerAggregationsAccountDTO(
    @c_2("internationalIdentification") val internationalIdentification: String,
    @c_2("internalIdentification") val internalIdentification: String
)
