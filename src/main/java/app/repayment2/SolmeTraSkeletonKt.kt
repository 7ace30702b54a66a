/*
 * Draws a loading placeholder: a padded box passes ComposableSingletons.skeletonLambda to
 * Skeleton, and that lambda repeats header bars and rows. The size constants are private to this
 * file, so the row height reaches other files only through getRowHeight.
 */
package app.repayment2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.heightadjusted.ShapeProvider
import ui.heightadjusted.Skeleton
import ui.heightadjusted.SkeletonItem

@Composable
fun SolmeTraSkeletonView() {
    // Pads only the start, top and end, so the placeholder can run to the bottom edge.
    Box(
        modifier = Modifier.padding(
            start = 16.dp,
            top = 16.dp,
            end = 16.dp
        ),
        contentAlignment = Alignment.TopStart
    ) {
        Skeleton(content = ComposableSingletons.skeletonLambda)
    }
}

@Composable
fun HeaderSkeleton(shapeProvider: ShapeProvider) {
    // Public wrapper that lets other files draw the header bar while its content stays private.
    HeaderSkeletonContent(shapeProvider)
}

@Composable
private fun HeaderSkeletonContent(shapeProvider: ShapeProvider) {
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        SkeletonItem(
            shapeProvider, Modifier.size(width = skeletonWidth, height = skeletonSpacing)
        )
    }
}

// Height of each skeleton row below a header
fun getRowHeight(): Dp = skeletonRowHeight

/**
 * Despite its name, this sets the header bar's height, not a gap between items.
 */
private val skeletonSpacing: Dp = 16.dp
private val skeletonWidth: Dp = 180.dp
private val skeletonRowHeight: Dp = 64.dp
