/*
 * Wraps a single nullable insurance object, null when constructed without arguments.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class ProtectionInsurancesItemDTO(
    val insurance: ProtectionInsurancesObjectDTO? = null
)
