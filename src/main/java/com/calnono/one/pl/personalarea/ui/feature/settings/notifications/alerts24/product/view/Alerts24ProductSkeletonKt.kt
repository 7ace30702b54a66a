/*
 * Draws loading placeholders for the alerts product list. Alerts24ProductsSkeleton hands its
 * content to the shared Skeleton container. ProductItemSkeleton lays out one placeholder card: a
 * tall header bar, a run of thin full-width bars, and a short closing bar. The ShapeProvider it
 * receives is shared by every bar.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.product.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import ui.heightadjusted.ShapeProvider
import ui.heightadjusted.Skeleton
import ui.heightadjusted.SkeletonItem

@Composable
fun Alerts24ProductsSkeleton() {
    Skeleton(
        content = Alerts24ProductSelectionSkeletonSingletons.skeletonContent
    )
}

@Composable
internal fun ProductItemSkeleton(shapeProvider: ShapeProvider, itemsNumber: Int) {
    val spacing = FlameConfigState.config.spacing
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(spacing.medium, spacing.medium),
        horizontalAlignment = Alignment.Start
    ) {
        // The header bar uses the extra-large spacing as its height and the large spacing below
        // it, so it stands apart from the thin bars.
        SkeletonItem(
            shapeProvider = shapeProvider,
            modifier = Modifier
                .padding(bottom = spacing.large)
                .fillMaxWidth()
                .height(spacing.extraLarge)
        )
        // The loop draws itemsNumber - 1 thin bars, and the short bar after it brings the text
        // lines up to itemsNumber. For example, 3 gives a header, 2 full bars and 1 short bar. A
        // value of 0 or 1 gives an empty range, so only the header and the short bar appear.
        for (i in 0 until itemsNumber - 1) {
            SkeletonItem(
                shapeProvider = shapeProvider,
                modifier = Modifier
                    .padding(bottom = spacing.small)
                    .fillMaxWidth()
                    .height(spacing.small)
            )
        }
        // The last line has a fixed 89 dp width instead of the full width, like a shorter final
        // text line.
        SkeletonItem(
            shapeProvider = shapeProvider,
            modifier = Modifier
                .width(89.dp)
                .height(spacing.small)
        )
    }
}
