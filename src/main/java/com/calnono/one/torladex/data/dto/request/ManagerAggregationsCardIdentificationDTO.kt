/*
 * Holds one internal identification string, serialized as a nested object inside
 * ManagerAggregationsCardDTO.
 */
package com.calnono.one.torladex.data.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class ManagerAggregationsCardIdentificationDTO(@c_2("internalIdentification") val internalIdentification: String)
