/*
 * Wraps a BigDecimal rate in a value class typed as InterestRate.
 */
package app.loan.model

import annotations.TypeMarker
import java.math.BigDecimal
import kotlin.jvm.JvmInline

interface InterestRate {
    @TypeMarker
    @JvmInline
    value class Raw(val value: BigDecimal) : InterestRate {
        companion object
    }
}
