package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

/**
 * Modelo de configuración de depósitos estructurados
 *
 * @property deposits listado de depósitos estructurados
 * @property isVisible estado de visibilidad de depósitos estructurados
 * @property presentationOrderProducts orden de presentación de depósitos estructurados
 *
 */
@Keep
data class StructuredDepositsViewUserPrefDTO(
    val deposits: List<DepositUserPrefDTO>? = null,
    val isVisible: Boolean? = null,
    val presentationOrderProducts: Int? = null
)
