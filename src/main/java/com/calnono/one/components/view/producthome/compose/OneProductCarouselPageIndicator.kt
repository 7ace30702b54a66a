package com.calnono.one.components.view.producthome.compose

import accessibility.LocalTalkBackEnabled as LocalAccessibilityEnabled
import accessibility.tag
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import shape.AppShapes
import app.theme2.AppColorPalette

/**
 * Paints the individual indicator of every page and their size/distance.
 *
 * @param numberOfPages The total number of pages in the carousel.
 * @param currentPage The currently selected page index.
 * @param modifier The [Modifier] to apply to the page indicator.
 * @param selectedColor The color used to display the selected page indicator.
 * @param unselectedColor The color used to display unselected page indicators.
 * @param borderColor The color used for the border of unselected indicators.
 * @param borderWidth The width of the border of unselected indicators.
 * @param defaultPageIndicatorShape The shape used to clip and border every page indicator.
 * @param unselectedPageIndicatorSize The size (width/height) of each page indicator.
 * @param pageSpacing The space rendered between the indicators.
 * @param testTag The tag applied to the indicator row.
 * @param isInvisibleToUser Whether the indicators are hidden from accessibility services.
 * @param onPositionChange Callback invoked with the page index when an indicator is clicked
 * while accessibility is not enabled.
 * @param onIndicatorClick Optional callback invoked with the page index when an indicator is clicked.
 */
@Suppress("LongParameterList")
@Composable
fun OneProductCarouselPageIndicator(
    numberOfPages: Int,
    currentPage: Int,
    modifier: Modifier = Modifier,
    selectedColor: Color = AppColorPalette.color12,
    unselectedColor: Color = Color.Transparent,
    borderColor: Color = AppColorPalette.borderColor,
    borderWidth: Dp = 1.dp,
    defaultPageIndicatorShape: Shape = AppShapes.getDefaultShape(),
    unselectedPageIndicatorSize: Dp = 8.dp,
    pageSpacing: Dp = 4.dp,
    testTag: String = "oneProductCarouselPageIndicator",
    isInvisibleToUser: Boolean = false,
    onPositionChange: (Int) -> Unit,
    onIndicatorClick: ((Int) -> Unit)? = null,
) {
    Row(
        modifier = modifier.tag(testTag),
        horizontalArrangement = Arrangement.spacedBy(pageSpacing, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Draws nothing when numberOfPages is zero or negative. If currentPage is outside 0 until
        // numberOfPages, no indicator is drawn as selected.
        repeat(numberOfPages) { page ->
            val itemSelected = currentPage == page
            // Read once per page but gives the same value for every indicator in the row.
            val isAccessibilityEnabled = LocalAccessibilityEnabled.current
            // Clip comes before background so the fill takes the shape. Border comes after
            // background so it is drawn over the fill.
            Box(
                modifier = Modifier
                    .semantics { if (isInvisibleToUser) invisibleToUser() }
                    .clip(defaultPageIndicatorShape)
                    .background(if (itemSelected) selectedColor else unselectedColor)
                    .then(
                        if (!itemSelected) {
                            // Only unselected indicators get an outline; the selected one is
                            // marked by its fill alone.
                            Modifier.border(
                                width = borderWidth,
                                color = borderColor,
                                shape = defaultPageIndicatorShape
                            )
                        } else {
                            Modifier
                        }
                    )
                    .clickable {
                        // Attached whether or not accessibility is enabled. When onIndicatorClick
                        // is null, this click has no effect.
                        onIndicatorClick?.invoke(page)
                    }
                    .size(unselectedPageIndicatorSize)
                    .then(
                        if (isAccessibilityEnabled) {
                            // With accessibility enabled, no handler here calls onPositionChange,
                            // so it is never invoked.
                            Modifier
                        } else {
                            Modifier.clickable { onPositionChange(page) }
                        }
                    )
            )
        }
    }
}
