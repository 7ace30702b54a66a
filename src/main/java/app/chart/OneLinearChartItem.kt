/*
 * Pairs a point's coordinates with whether that point is selected.
 */
package app.chart

import android.graphics.PointF

data class OneLinearChartItem(
    val pointF: PointF,
    val isSelected: Boolean
)
