/*
 * Bundles what one slider range label needs: caption text, BigDecimal value, optional currency,
 * figure and scaling flags, test tags.
 */
package com.calnono.flame.components.view.v2.slider

import app.currency3.CurrencyData
import java.math.BigDecimal

internal data class FlameSliderRangeLabelData(
    val label: String,
    val value: BigDecimal,
    val showFigures: Boolean,
    val currencyData: CurrencyData?,
    val labelTestTag: String,
    val figureTestTag: String,
    val fontScaling: Boolean,
)
