/*
 * Draws a loading placeholder for the loan schedule screen: the real title, two blocks, a divider,
 * then five identical placeholder rows. SkeletonContainer supplies one shapeProvider, and it is
 * passed down to every SkeletonItem, including those inside each Item row. Sizes are mostly fixed
 * dp values, while padding and gaps come from the shared FlameConfigState spacing.
 */
package com.calnono.one.pl.loans.ui.feature.schedule.main.views

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.dp
import app.theme2.AppColorPalette
import com.calnono.flame.components.theme.config.FlameConfigState
import components.LineDivider
import ui.heightadjusted.ShapeProvider
import skeleton.SkeletonContainer
import skeleton.SkeletonItem

/**
 * One placeholder row followed by a dashed line. Both columns add up to the same height: on the
 * left 24 + 40 + 24 = 88dp, and on the right 56 + 12 + 20 = 88dp.
 */
@Composable
fun Item(
    shapeProvider: ShapeProvider
) {
    // The vertical padding also uses the horizontal spacing value, so the row gets the same inset
    // on all four sides.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = FlameConfigState.config.spacing.horizontal,
                vertical = FlameConfigState.config.spacing.horizontal
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Column {
            SkeletonItem(shapeProvider = shapeProvider, Modifier.width(96.dp).height(24.dp))
            Spacer(modifier = Modifier.height(40.dp))
            SkeletonItem(shapeProvider = shapeProvider, Modifier.width(96.dp).height(24.dp))
        }
        Column {
            SkeletonItem(shapeProvider = shapeProvider, Modifier.width(96.dp).height(56.dp))
            Spacer(modifier = Modifier.height(12.dp))
            SkeletonItem(shapeProvider = shapeProvider, Modifier.width(96.dp).height(20.dp))
        }
    }
    // The color is read before the Canvas call. The line width equals the canvas height of 1dp in
    // pixels, and the dashes run 5px on and 10px off. The Canvas sits beside the Row in the
    // caller's Column, so it appears below the row.
    val dividerColor = AppColorPalette.color10
    // Dashed separator drawn along the top edge of the canvas
    Canvas(modifier = Modifier.fillMaxWidth().height(1.dp), onDraw = {
        drawLine(
            color = dividerColor,
            start = Offset.Zero,
            end = Offset(x = size.width, y = 0f),
            strokeWidth = size.height,
            pathEffect = PathEffect.dashPathEffect(intervals = floatArrayOf(5f, 10f), phase = 0f)
        )
    })
}

@Composable
fun LoanScheduleSkeletonLoaderView(
    title: String
) {
    // The shapeProvider given by the container is the only one used for every placeholder below.
    SkeletonContainer { shapeProvider ->
        Column(
            modifier = Modifier.padding(horizontal = FlameConfigState.config.spacing.horizontal)
        ) {
            LoanScheduleTitle(title)
            SkeletonItem(shapeProvider = shapeProvider, Modifier.fillMaxWidth().height(96.dp))
            // The horizontal spacing value is reused here as a vertical gap.
            Spacer(modifier = Modifier.height(FlameConfigState.config.spacing.horizontal))
            SkeletonItem(shapeProvider = shapeProvider, Modifier.width(125.dp).height(24.dp))
            Spacer(modifier = Modifier.height(FlameConfigState.config.spacing.horizontal))
            LineDivider()
            // Each row draws its own dashed line, so the last row is also followed by one.
            Item(shapeProvider)
            Item(shapeProvider)
            Item(shapeProvider)
            Item(shapeProvider)
            Item(shapeProvider)
        }
    }
}
