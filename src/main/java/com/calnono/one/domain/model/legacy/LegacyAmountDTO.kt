/*
 * Pairs an exact BigDecimal value with its currency in the legacy format.
 */
package com.calnono.one.domain.model.legacy

import app.common.kotlin.ApiMarker
import java.math.BigDecimal

@ApiMarker
data class LegacyAmountDTO(
    val value: BigDecimal,
    val currency: LegacyCurrencyDTO
)
