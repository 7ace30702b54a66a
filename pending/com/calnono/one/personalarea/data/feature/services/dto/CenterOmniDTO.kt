package com.calnono.one.personalarea.data.feature.services.dto

import androidx.annotation.Keep
import h5.c_2

/**
 * centerId is a String but branchId an Int; both are required and non-null.
 */
@Keep
data class CenterOmniDTO(
    @c_2("centerId") val centerId: String,
    @c_2("branchId") val branchId: Int
)
