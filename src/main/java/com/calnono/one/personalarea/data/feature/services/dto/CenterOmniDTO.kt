/*
 * Gson-mapped center of a contract, holding a text centerId and a numeric branchId.
 */
package com.calnono.one.personalarea.data.feature.services.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class CenterOmniDTO(
    @c_2("centerId") val centerId: String,
    @c_2("branchId") val branchId: Int
)
