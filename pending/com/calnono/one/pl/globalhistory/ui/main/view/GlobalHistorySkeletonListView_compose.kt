/*
 * Draws a loading placeholder for the history list that fills the available height. The public
 * composable picks one of three layouts once and keeps it. The chosen helper then reads maxHeight
 * from the BoxWithConstraints scope, works out how many fixed-height rows fit, and draws header
 * bars and rows inside one Skeleton, passing its ShapeProvider to every SkeletonItem. The
 * row-count maths relies on the file-level sizes being the same heights and gaps the Columns draw.
 */
package com.calnono.one.pl.globalhistory.ui.main.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import kotlin.math.ceil
import ui.heightadjusted.ShapeProvider
import ui.heightadjusted.Skeleton
import ui.heightadjusted.SkeletonItem

private val verticalSpacing = 16.dp // Height of a header skeleton bar
/**
 * For example, if headerGap were 16dp this comes to 2 * 16 + 16 = 48dp.
 */
private val staticHeaderHeight = 2 * verticalSpacing.value.dp + FlameConfigState.getConfig().dimensions()
    .headerGap() // Height reserved for the static header section

private val itemHeight = 64.dp
/**
 * This is the distance from the top of one row to the top of the next, because spacedBy in the
 * Columns puts itemGap between children, so dividing a height by it gives a row count.
 */
private val itemStride = itemHeight.value.dp + FlameConfigState.getConfig().dimensions()
    .itemGap() // 64.dp + spacing between list items

/**
 * itemCount is called with 0..2 and its result picks the layout. The default returns a random
 * value, a fixed function always gives the same layout, and any result other than 0 or 1 falls
 * through to the plain list.
 */
@Composable
fun GlobalHistorySkeletonListView(
    itemCount: (IntRange) -> Int = { range ->
        range.random()
    }
) {
    val defaultSpacing = 16f
    // remember keeps this choice for the life of the composition, so recompositions do not switch
    // layouts while loading.
    val randomNb = remember { itemCount(0..2) } // To cover the static header height cases.

    // The padding is on the box itself, so the maxHeight the helpers see is what remains after the
    // top padding; there is no bottom padding.
    BoxWithConstraints(
        modifier = Modifier.padding(
            start = defaultSpacing.dp,
            top = defaultSpacing.dp,
            end = defaultSpacing.dp
        )
    ) {
        when (randomNb) {
            0 -> ListSkeletonWithStaticHeader(this, 2)
            1 -> ListSkeletonWithStaticHeader(this, 4)
            else -> ListSkeleton(this)
        }
    }
}

@Composable
private fun HeaderSkeleton(shapeProvider: ShapeProvider) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        SkeletonItem(shapeProvider, Modifier.size(180.dp, verticalSpacing))
        SkeletonItem(shapeProvider, Modifier.size(56.dp, verticalSpacing))
    }
}

@Composable
private fun ListSkeleton(scope: BoxWithConstraintsScope) {
    // Calculate the number of list items displayed, accounting for the spacers
    val listItemCount = remember(scope.maxHeight) {
        // Dp divided by Dp gives a Float, and ceil rounds up so rows overflow rather than leave a
        // gap. With maxHeight 600dp and itemGap 8dp this gives (600 - 16) / 72 = 8.1, so 9 rows;
        // below 16dp the count is zero or negative and repeat draws nothing.
        ceil((scope.maxHeight - verticalSpacing) / (itemStride)).toInt()
    }
    // The unbounded wrapContentHeight lets the Column grow past maxHeight, so the rounded-up rows
    // keep their full 64dp height instead of being squeezed.
    Skeleton { shapeProvider ->
        Column(
            modifier = Modifier.wrapContentHeight(Alignment.Top, unbounded = true),
            verticalArrangement = Arrangement.spacedBy(FlameConfigState.getConfig().dimensions().itemGap()),
            horizontalAlignment = Alignment.Start
        ) {
            HeaderSkeleton(shapeProvider)
            repeat(listItemCount) {
                SkeletonItem(shapeProvider, Modifier.fillMaxWidth().height(itemHeight))
            }
        }
    }
}

@Composable
private fun ListSkeletonWithStaticHeader(
    scope: BoxWithConstraintsScope,
    headerItemCount: Int
) {
    // Calculate the number of list items displayed, accounting for the spacers + the number of static header items
    val listItemCount = remember(scope.maxHeight, headerItemCount) {
        val headerItemsHeight = headerItemCount * itemStride.value.dp
        // With itemGap 8dp, headerGap 16dp, maxHeight 600dp and 2 header items, this is (600 - 144
        // - 48) / 72 = 5.67, rounded up to 6 list rows.
        ceil((scope.maxHeight - headerItemsHeight - staticHeaderHeight) / (itemStride)).toInt()
    }
    // Draws a header bar, then headerItemCount rows, then a spacer of itemGap (which also gets
    // spacedBy gaps on both sides), then a second header bar and the computed rows.
    Skeleton { shapeProvider ->
        Column(
            modifier = Modifier.wrapContentHeight(Alignment.Top, unbounded = true),
            verticalArrangement = Arrangement.spacedBy(FlameConfigState.getConfig().dimensions().itemGap()),
            horizontalAlignment = Alignment.Start
        ) {
            // Static header
            HeaderSkeleton(shapeProvider)
            repeat(headerItemCount) {
                SkeletonItem(shapeProvider, Modifier.fillMaxWidth().height(itemHeight))
            }
            // List
            Spacer(Modifier.height(FlameConfigState.getConfig().dimensions().itemGap()))
            HeaderSkeleton(shapeProvider)
            repeat(listItemCount) {
                SkeletonItem(shapeProvider, Modifier.fillMaxWidth().height(itemHeight))
            }
        }
    }
}
