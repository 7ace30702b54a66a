package app.limits

import java.math.BigDecimal

/**
 * Modelo con los detalles relativos a los límites
 */
data class LimitsV2Model(
    val current: BigDecimal,
    val remaining: BigDecimal,
    val max: BigDecimal?,
    val min: BigDecimal,
    val changeAllowed: Boolean
)
