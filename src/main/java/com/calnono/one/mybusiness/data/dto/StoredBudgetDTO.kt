package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

/**
 * Modelo de presupuesto guardado
 *
 * @property amount cantidad del presupuesto
 * @property currency moneda
 *
 */
@Keep
data class StoredBudgetDTO(val amount: Double? = null, val currency: String? = null)
