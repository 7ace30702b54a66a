/*
 * Every field is optional and defaults to null; iconClickAction is a nullable lambda whose
 * receiver is Unit.
 */
package app.chart

import androidx.annotation.DrawableRes
import java.math.BigDecimal

data class OneBarLinearGraphHorizontalItem(
    val data: BigDecimal? = null,
    @DrawableRes
    val iconRes: Int? = null,
    val label: String? = null,
    val iconClickAction: (Unit.() -> Unit)? = null,
    val labelContentDescription: CharSequence? = null
)
