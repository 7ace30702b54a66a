package com.calnono.one.daltedor.data.feature.service.dto

import androidx.annotation.Keep
import h5.c_2

/**
 * contractId defaults to null, so callers must handle a missing id.
 */
@Keep
data class ContractDTO(
    @c_2("contractId") val contractId: String? = null
)
