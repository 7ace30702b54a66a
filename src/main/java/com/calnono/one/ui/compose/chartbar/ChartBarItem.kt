/*
 * Draws one 24×164 dp stacked chart bar as a Column of segments, one for each selected value,
 * stacked from the top in list order. Each segment's height is its share of model.value scaled to
 * 164 dp. LINED segments get a faded fill with DashPattern stripes drawn over it. The whole bar
 * scales in width and fades through animateBarEnter using ScaleAlphaAnimatable, and drops to half
 * alpha when not active.
 */
package com.calnono.one.ui.compose.chartbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.calnono.one.domain.common.extension.isZero
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.ui.compose.chartbar.animatable.ScaleAlphaAnimatable
import java.math.BigDecimal
import java.math.RoundingMode

@Composable
fun ChartBarItem(
    modifier: Modifier,
    model: AmountModel,
    animatable: ScaleAlphaAnimatable,
    item: ChartBarItemData,
    isActive: Boolean,
    showMinimumBars: Boolean
) {
    Column(
        modifier =
            modifier
                .size(24.dp, 164.dp)
                .graphicsLayer { animateBarEnter(animatable) }
                .alpha(if (isActive) 1F else 0.5F),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When every value is zero, keep the solid (or all-lined) entries instead of the non-zero ones
        val nonZeroValues =
            if (item.values.all { it.value.value.isZero() } &&
                item.values.any { it.type.type == ChartBarStyleType.SOLID }
            ) {
                item.values.filter {
                    it.type.type == ChartBarStyleType.SOLID
                }
            } else if (item.values.all { it.value.value.isZero() } &&
                item.values.all { it.type.type == ChartBarStyleType.LINED }
            ) {
                // An empty values list also ends up here, because both all checks are true, so it
                // produces no segments.
                item.values.filter { it.type.type == ChartBarStyleType.LINED }
            } else {
                // Otherwise zero values are dropped, so they take neither height nor a spacer.
                item.values.filter { !it.value.value.isZero() }
            }
        // Height is 164 × value / model.value, rounded HALF_EVEN at the value's scale and then
        // truncated to whole dp; for example, 100 of 400 gives 41 dp. A zero model.value makes
        // divide throw ArithmeticException.
        nonZeroValues.forEachIndexed { index, itemValueModel ->
            val itemHeight =
                BigDecimal.valueOf(164)
                    .multiply(itemValueModel.value.value)
                    .divide(model.value, RoundingMode.HALF_EVEN)
                    .toInt()
                    .dp
                    .let {
                        // A value too small to reach 1 dp, such as 1 of 400 (0.41), still shows as
                        // a 2 dp sliver when showMinimumBars is set.
                        if (it == 0.dp && showMinimumBars) {
                            2.dp
                        } else {
                            it
                        }
                    }
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(itemHeight)
                        .then(
                            if (index == 0) {
                                // Only the top segment gets rounded top corners, so the stack
                                // reads as one rounded column.
                                modifier.clip(
                                    RoundedCornerShape(
                                        topStart = 4.dp,
                                        topEnd = 4.dp
                                    )
                                )
                            } else {
                                Modifier
                            }
                        )
                        .background(
                            color =
                                itemValueModel.type.color.copy(
                                    alpha =
                                        if (itemValueModel.type.type == ChartBarStyleType.LINED) {
                                            // LINED segments get a faint fill so the full-color
                                            // stripes drawn over them stand out.
                                            0.2F
                                        } else {
                                            1F
                                        }
                                )
                        )
                        .clipToBounds()
                        .semantics {
                            // Segments are hidden from accessibility services.
                            invisibleToUser()
                        },
                contentAlignment = Alignment.Center
            ) {
                // The clipToBounds above keeps DashPattern's oversized stripes inside this
                // segment.
                if (itemValueModel.type.type == ChartBarStyleType.LINED) {
                    DashPattern(
                        strokeWidth = 2F,
                        count = 8,
                        angle = 135F,
                        color = itemValueModel.type.color
                    )
                }
            }
            // The 2 dp gaps go only between segments, never after the last one.
            if (index != nonZeroValues.lastIndex) {
                Spacer(modifier = Modifier.height(2.dp))
            }
        }
    }
}

/**
 * Copies the animatable's current scale and alpha into the layer, so only the bar's width is
 * scaled.
 */
private fun GraphicsLayerScope.animateBarEnter(animatable: ScaleAlphaAnimatable) {
    scaleX = animatable.getScale()
    alpha = animatable.getAlpha()
    // The pivot sits at the bottom center, so the width scales evenly around the bar's middle.
    transformOrigin = TransformOrigin.Center.copy(pivotFractionY = 1F)
}
