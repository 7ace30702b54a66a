/*
 * Shared skeleton sizes, plus a composable that shows the success skeleton inside Skeleton.
 */
package quadazo.summary.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ui.heightadjusted.Skeleton

internal val heightSmall = 64.dp
internal val heightLarge = 90.dp
/**
 * Twice heightLarge, so 180.dp.
 */
internal val heightXLarge = heightLarge * 2
internal val spacingSmall = 8.dp

@Composable
fun LimitsChangeSkeletonView() {
    Skeleton(LimitsEditSuccessSkeletonSingletons.successSkeletonLambda)
}
