/*
 * Draws a bottom navigation bar with one equal-width tab per item and highlights the tab whose
 * index matches the selected position. BottomNavBarCompose walks the item list in order and
 * derives a selected flag and a test tag for each entry before passing them to
 * BottomNavBarButtonCompose. That composable colours the icon and label from the theme and places
 * a SelectionIndicator above them. Clicks are not handled here: each tab calls its item's onClick,
 * and the caller must pass a new selectedPosition for the highlight to move.
 */
package com.calnono.flame.components.view.bottomnavbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toolingGraphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import accessibility.shadow as flameElevation
import accessibility.hiddenForTalkBack
import accessibility.tag
import theme.FlameTheme
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.theme.style.text.FlameViewAttrsTextStyle
import com.calnono.flame.components.view.wrapper.AutoSizeText
import com.calnono.flame.components.view.wrapper.FontSizeRange
import app.theme.text.TextStyleSource

/**
 * Composable for rendering a bottom bar item.
 *
 * @param item Representation of the bottom navigation bar item to render.
 * @param selected Whether or not the item is selected.
 * @param testTag Testing related identifier of the item.
 * @param theme The theme used to paint the views.
 */
@Composable
private fun BottomNavBarButtonCompose(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    item: BottomNavItem,
    testTag: String,
    theme: FlameTheme
) {

    // The theme's colour scheme supplies the selected and unselected tints as well as the bar
    // background.
    val colorScheme = theme.color

    // A single colour drives both the icon tint and the label text, so both switch together when
    // the selection changes.
    val itemColor = if (selected) colorScheme.selectedItem else colorScheme.unselectedItem

    // A selected tab uses the bold caption and an unselected tab uses the regular caption, in the
    // same item colour; no font size or line height override is passed.
    val textStyle = TextStyleSource.ViewStyle(
        style = if (selected)
            FlameViewAttrsTextStyle.CAPTION_BOLD
        else
            FlameViewAttrsTextStyle.CAPTION_REGULAR,
        textColor = itemColor,
        fontSize = null,
        fontLineHeight = null
    ).getTextStyle()

    // Items whose importantForAccessibility flag is false get hiddenForTalkBack, while the tab
    // itself stays on screen and clickable.
    Box(
        modifier = modifier.tag(testTag)
            .then(
                if (!item.importantForAccessibility)
                    Modifier.hiddenForTalkBack()
                else Modifier
            ),
    ) {
        // The content is stacked from the top, with the indicator first and the icon and label
        // below it.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The indicator is always laid out; it is only coloured when selected
            SelectionIndicator(
                modifier = Modifier.padding(bottom = theme.spacing.small),
                selected = selected,
            )

            // A fixed itemHeight keeps icons and labels on the same line in every tab, whatever
            // the label text is.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(theme.spacing.itemHeight)
                    .padding(horizontal = theme.spacing.extraSmall),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                // The painter is drawn with ContentScale.Fit inside an iconSize square, which
                // keeps its aspect ratio, and tinted with itemColor so one asset serves both
                // states.
                Box(
                    modifier = Modifier
                        .toolingGraphicsLayer()
                        .size(theme.spacing.iconSize)
                        .paint(
                            painter = item.icon.painter(),
                            contentScale = ContentScale.Fit,
                            colorFilter = ColorFilter.tint(itemColor)
                        )
                        .tag(testTag + "_icon")
                )

                // The label stays on one line and ends with an ellipsis if it overflows; the
                // auto-size step may vary FONT_SPACING within -0.5sp to 0sp. The label tag also
                // receives the item description.
                AutoSizeText(
                    text = item.text,
                    modifier = Modifier.tag(testTag + "_label", item.description),
                    autoSizeStep = FontSizeRange(
                        min = (-0.5).sp,
                        max = 0.sp,
                        resizeType = FontSizeRange.ResizeType.FONT_SPACING,
                        enabled = true,
                    ),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    textStyle = textStyle
                )

            }

        }
    }

}
/**
 * Composable for rendering the bottom bar.
 *
 * @param selectedPosition Position of the item to display as selected.
 * @param items List of items to render on the navigation bar.
 * @param testTag Testing related identifier.
 * @param theme The theme used to paint the views.
 */
@Composable
fun BottomNavBarCompose(
    modifier: Modifier = Modifier,
    selectedPosition: Int = 0,
    items: List<BottomNavItem>,
    testTag: String = BottomNavBarView.defaultTestTag,
    theme: FlameTheme = FlameConfigState.config
) {

    // selectableGroup together with each child's selectable(Role.Tab) marks the row as a set of
    // tabs for accessibility services.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(theme.spacing.barHeight)
            .flameElevation(theme.elevation.elevation20)
            .background(theme.color.navBarBackground)
            .tag(testTag)
            .selectableGroup()
    ) {

        // Selection goes by position only, so at most one tab is highlighted; a selectedPosition
        // outside the indices, such as -1 or items.size, highlights none.
        items.mapIndexed { i: Int, it: BottomNavItem ->
            val position: Int = i
            // Example: with selectedPosition 2 and four items, only the third item gets selected =
            // true.
            val selected: Boolean = (selectedPosition == position)
            // weight(1f) splits the row width equally, so with four items each tab gets a quarter.
            // fillMaxHeight followed by wrapContentHeight centres the content vertically in the
            // bar. Tag example: testTag "nav" with item tag "home" gives "nav_home", and an
            // untagged item at index 2 gives "nav_item2".
            BottomNavBarButtonCompose(
                modifier = Modifier
                    .fillMaxHeight()
                    .wrapContentHeight()
                    .weight(1f)
                    .selectable(
                        selected = selected,
                        role = Role.Tab,
                        onClick = it.onClick,
                    ),
                item = it,
                selected = selected,
                testTag = testTag + (it.testTag?.let { "_$it" } ?: "_item$i"),
                theme = theme
            )

        }
    }
}
/**
 * Composable for rendering a [BottomNavItem] selection indicator.
 *
 * @param selected Whether the selection indicator is highlighted or not.
 * @param theme The theme used to paint the views.
 */
@Composable
private fun SelectionIndicator(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    theme: FlameTheme = FlameConfigState.config
) {

    // Box stacks its children, so the indicator is drawn on top of the divider line.
    Box(Modifier) {

        // A full-width 1dp divider marks the top edge of every tab.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(theme.color.divider)
        )

        // The caller's modifier is applied here, not on the outer Box, and is followed by a medium
        // inset on the sides and an extraSmall gap below.
        Box(
            modifier = modifier
                .padding(
                    start = theme.spacing.medium,
                    top = 0.dp,
                    end = theme.spacing.medium,
                    bottom = theme.spacing.extraSmall
                ),
        ) {

            // Only the bottom corners are rounded with radius small, so the bar appears to hang
            // from the divider; when transparent, only the divider shows.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(theme.spacing.extraSmall)
                    .clip(
                        RoundedCornerShape(
                            0.dp,
                            0.dp,
                            theme.spacing.small,
                            theme.spacing.small
                        )
                    )
                    .background(
                        color = if (selected)
                            theme.color.selectedItem
                        else
                            Color.Transparent
                    ),
            )
        }
    }

}
