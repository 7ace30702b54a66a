/*
 * Draws a small chart of two bars: the amounts go to Double, calculateBarHeights scales them to dp
 * heights with a 48 dp maximum, and the bars sit bottom-aligned above a 1 dp divider. The bar
 * sized by leftBarHeight is a solid fill. The bar sized by rightBarHeight is painted with the
 * diagonal brush from createStripeBrush. chartType decides which bars appear and how wide the
 * chart is.
 */
package app.compose.chart

import accessibility.hiddenForAccessibility as hideFromAccessibility
import accessibility.tag
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.AppColorPalette
import com.calnono.one.ui.compose.chart.OneSimpleChartType
import java.math.BigDecimal
import kotlin.math.absoluteValue
import kotlin.math.max

@Composable
fun OneDoubleBarChart(
    leftAmount: BigDecimal,
    rightAmount: BigDecimal,
    barColor: Color,
    chartType: OneSimpleChartType = OneSimpleChartType.BOTH,
    rightDescription: String? = null,
    leftDescription: String? = null,
    tagPrefix: String = ""
) {
    val leftAmountDouble = leftAmount.toDouble()
    val rightAmountDouble = rightAmount.toDouble()
    val (leftBarHeight, rightBarHeight) = calculateBarHeights(leftAmountDouble, rightAmountDouble)
    // Background of the striped bar: the same colour at a fifth of its alpha, so an opaque colour
    // (alpha 1) gives alpha 0.2.
    val barColorStriped =
        barColor.copy(alpha = barColor.alpha * 0.2f)
    // 56 dp holds two 16 dp bars and 32 dp holds one; SpaceEvenly spreads the leftover width
    // around them.
    val chartWidth = if (chartType == OneSimpleChartType.BOTH) 56.dp else 32.dp

    Column(
        modifier = Modifier
            .width(chartWidth)
            .height(48.dp)
            .background(color = AppColorPalette.color06)
    ) {
        // weight(1f) gives the row the column height left after the divider, and bottom alignment
        // makes the bars rise from the divider.
        Row(
            modifier = Modifier
                .width(chartWidth)
                .height(48.dp)
                .weight(1f),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Bottom
        ) {
            // Solid bar, hidden only for RIGHT; clip comes first so the background is cut to the
            // rounded top corners.
            if (chartType != OneSimpleChartType.RIGHT) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(topStartPercent = 20, topEndPercent = 20))
                        .width(16.dp)
                        .height(leftBarHeight.dp)
                        .background(barColor)
                        .border(
                            width = 1.dp,
                            color = barColor,
                            shape = RoundedCornerShape(topStartPercent = 20, topEndPercent = 20)
                        )
                        .tag("${tagPrefix}_rightBar", rightDescription)
                )
            }
            // Striped bar, hidden only for LEFT.
            if (chartType != OneSimpleChartType.LEFT) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(topStartPercent = 20, topEndPercent = 20))
                        .width(16.dp)
                        .height(rightBarHeight.dp)
                        .drawWithCache {
                            // drawWithCache keeps this brush until the size or read state changes,
                            // and its scope supplies the Density that createStripeBrush needs.
                            val brush = createStripeBrush(
                                stripeColor = barColor,
                                stripeWidth = 0.75.dp,
                                stripeToGapRatio = 0.3f,
                                bgColor = barColorStriped
                            )
                            onDrawBehind { drawRect(brush) }
                        }
                        .tag("${tagPrefix}_leftBar", leftDescription)
                )
            }
        }
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .hideFromAccessibility()
                .tag("${tagPrefix}_line"),
            color = AppColorPalette.color14
        )
    }
}

/**
 * Scales both amounts against the larger one, so that one reaches 48 and the other is
 * proportional, truncated by toInt and never below 1. For example, left 30 and right 70 give right
 * 48 and left 30/70*48 = 20.57, which becomes 20. When both are zero, the early return gives 1 and
 * 1 and avoids dividing by zero.
 */
fun calculateBarHeights(leftAmount: Double, rightAmount: Double): Pair<Int, Int> {
    if (leftAmount == 0.0 && rightAmount == 0.0) {
        // Both amounts are zero: both bars get the same minimum height.
        return 1 to 1
    }
    val maxBarHeight = max(leftAmount, rightAmount).absoluteValue
    val rightBarHeight = max(((rightAmount / maxBarHeight) * 48).toInt(), 1)
    val leftBarHeight = max(((leftAmount / maxBarHeight) * 48).toInt(), 1)
    return leftBarHeight to rightBarHeight
}

/**
 * Builds a repeating diagonal gradient with a hard edge: both colour stops sit at gapRatio, so
 * each cycle is bgColor up to that point and stripeColor after it, with no blending.
 */
fun Density.createStripeBrush(
    stripeColor: Color,
    stripeWidth: Dp,
    stripeToGapRatio: Float,
    bgColor: Color
): Brush {
    val widthPx = stripeWidth.toPx()
    val gapWidth = (widthPx / stripeToGapRatio)
    val patternCycleLength = widthPx + gapWidth

    // At density 2, 0.75 dp is 1.5 px, the gap is 1.5/0.3 = 5 px and the cycle is 6.5 px, so
    // gapRatio is about 0.77.
    val gapRatio = gapWidth / patternCycleLength

    // Ending at (cycle, cycle) turns the gradient 45 degrees, and TileMode.Repeated repeats it
    // across the bar.
    return Brush.linearGradient(
        gapRatio to bgColor,
        gapRatio to stripeColor,
        start = Offset(0f, 0f),
        end = Offset(patternCycleLength, patternCycleLength),
        tileMode = TileMode.Repeated
    )
}
