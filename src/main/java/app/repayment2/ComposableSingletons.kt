/*
 * Holds the composable lambdas for the skeleton placeholder as properties of a shared object, so
 * each lambda is created once instead of on every call. skeletonLambda draws the placeholder
 * column and reaches Skeleton through SolmeTraSkeletonView, while skeletonPreviewLambda renders
 * that whole view with a FlameTheme receiver.
 */
package app.repayment2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.calnono.flame.components.theme.config.FlameConfigState
import theme.FlameTheme
import ui.heightadjusted.ShapeProvider
import ui.heightadjusted.SkeletonItem

object ComposableSingletons {
    val skeletonLambda: @Composable (ShapeProvider) -> Unit = { provider ->
        Column(
            modifier = Modifier.wrapContentHeight(Alignment.Top, unbounded = true),
            verticalArrangement = Arrangement.spacedBy(FlameConfigState.getConfig().spacing.medium),
            horizontalAlignment = Alignment.Start,
        ) {
            // Draws four pairs of a header bar and a full-width row. Each row is 64 dp tall from
            // getRowHeight, and all items are spaced by the theme's medium spacing.
            repeat(4) {
                HeaderSkeleton(provider)
                SkeletonItem(
                    shapeProvider = provider,
                    modifier = Modifier.fillMaxWidth().height(getRowHeight()),
                )
            }
        }
    }

    val skeletonPreviewLambda: @Composable FlameTheme.() -> Unit = {
        SolmeTraSkeletonView()
    }
}
