/*
 * Composable lambdas that draw loading placeholders for the limits edit screens. The first two
 * take a ShapeProvider and lay out skeleton shapes in a full-width column with 32 dp top padding
 * and 16 dp side padding. The first centers a mix of circles and bars, while the second stacks
 * three SingleLoadingSkeletonView rows 26 dp apart. The last two take a FlameTheme, never read it,
 * and only call LimitsChangeSkeletonView or LimitsLoadSkeletonView.
 */
package com.calnono.one.pl.quadazo.ui.feature.edit.main.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.FlameTheme
import ui.heightadjusted.ShapeProvider
import ui.heightadjusted.SkeletonCircleItem
import ui.heightadjusted.SkeletonItem

object LimitsEditSkeletonViewLambdas {
    /**
     * Top to bottom the pieces are: circle, 26 dp gap, 17 dp high bar, 14 dp gap, 12 dp high bar,
     * 40 dp gap, circle, 8 dp gap, 9 dp high bar. Bar widths reuse TitleHeight, CardHeight and
     * DoubleCardHeight, so changing those values also resizes these bars.
     */
    val lambda1: @Composable (ShapeProvider) -> Unit = { shapeProvider ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp)
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Passing one value to size makes the circle TitleHeight wide and high. Vertical
            // SmallSpacing padding adds extra space above and below it, which the second circle
            // does not get.
            SkeletonCircleItem(
                shapeProvider = shapeProvider,
                modifier = Modifier
                    .padding(vertical = SmallSpacing)
                    .size(
                        TitleHeight
                    )

            )

            Spacer(
                Modifier.height(26.dp)
            )

            // With two arguments, size takes width first and height second, so this bar is
            // CardHeight wide and 17 dp high.
            SkeletonItem(
                shapeProvider = shapeProvider,
                modifier = Modifier.size(
                    CardHeight,
                    17.dp
                )
            )

            Spacer(Modifier.height(14.dp))

            SkeletonItem(
                shapeProvider = shapeProvider,
                modifier = Modifier.size(
                    DoubleCardHeight,
                    12.dp
                )
            )

            Spacer(Modifier.height(40.dp))

            SkeletonCircleItem(
                shapeProvider = shapeProvider,
                modifier = Modifier
                    .size(
                        TitleHeight
                    )
            )

            Spacer(Modifier.height(8.dp))

            SkeletonItem(
                shapeProvider = shapeProvider,
                modifier = Modifier
                    .size(
                        TitleHeight,
                        9.dp
                    )
            )
        }
    }

    /**
     * Unlike lambda1, this column sets no horizontal alignment, so Compose's default start
     * alignment places each row at the left padding edge.
     */
    val lambda2: @Composable (ShapeProvider) -> Unit = { shapeProvider ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp)
                .padding(horizontal = 16.dp)
        ) {
            SingleLoadingSkeletonView(shapeProvider)

            Spacer(Modifier.height(26.dp))

            SingleLoadingSkeletonView(shapeProvider)

            Spacer(Modifier.height(26.dp))

            SingleLoadingSkeletonView(shapeProvider)
        }
    }

    /**
     * The FlameTheme argument is ignored, and the skeleton view is called with no arguments.
     */
    val lambda3: @Composable (FlameTheme) -> Unit = { LimitsChangeSkeletonView() }

    /**
     * As in lambda3, the theme is not read, and only LimitsLoadSkeletonView is drawn.
     */
    val lambda4: @Composable (FlameTheme) -> Unit = { LimitsLoadSkeletonView() }
}
