/*
 * Holds composable lambdas as properties of an object, so each lambda is created once and the same
 * instance is handed out on every use. successSkeletonLambda lays out placeholder shapes in a
 * padded column: a circle, two bars, a second circle and a short bar, all drawn with the
 * ShapeProvider it receives. changeSkeletonLambda ignores its theme argument and renders
 * LimitsChangeSkeletonView, which passes successSkeletonLambda to Skeleton.
 */
package quadazo.summary.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.FlameTheme
import ui.heightadjusted.ShapeProvider
import ui.heightadjusted.SkeletonCircleItem
import ui.heightadjusted.SkeletonItem

internal object LimitsEditSuccessSkeletonSingletons {
    val successSkeletonLambda: @Composable (ShapeProvider) -> Unit =
        { shapeProvider ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A 64.dp circle with 8.dp vertical padding on each side, so it takes 80.dp of
                // height.
                SkeletonCircleItem(
                    shapeProvider,
                    modifier = Modifier
                        .padding(vertical = spacingSmall)
                        .size(heightSmall)
                )

                Spacer(modifier = Modifier.height(26.dp))

                // size(width, height) gives a bar 90.dp wide and 17.dp tall.
                SkeletonItem(
                    shapeProvider,
                    modifier = Modifier.size(heightLarge, 17.dp)
                )

                Spacer(modifier = Modifier.height(14.dp))

                // A 180.dp by 12.dp bar, twice as wide as the one above.
                SkeletonItem(
                    shapeProvider,
                    modifier = Modifier.size(heightXLarge, 12.dp)
                )

                Spacer(modifier = Modifier.height(40.dp))

                // Unlike the first circle, this one has no padding, so it takes only its 64.dp.
                SkeletonCircleItem(
                    shapeProvider,
                    modifier = Modifier
                        .size(heightSmall)
                )

                Spacer(modifier = Modifier.height(8.dp))

                // A 64.dp by 9.dp bar, as wide as the circle above it.
                SkeletonItem(
                    shapeProvider,
                    modifier = Modifier.size(heightSmall, 9.dp)
                )
            }
        }

    /**
     * The FlameTheme parameter is discarded with _, so the output does not depend on the theme
     * passed in.
     */
    val changeSkeletonLambda: @Composable (FlameTheme) -> Unit =
        { _ -> LimitsChangeSkeletonView() }
}
