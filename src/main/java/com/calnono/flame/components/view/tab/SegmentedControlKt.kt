/*
 * A Compose segmented control that draws up to four tabs in a clipped, full-width container and
 * marks the chosen one with a raised, rounded indicator behind the tabs. The selected index is
 * clamped once, then read by both the inner tab builder and the indicator lambda. When selectable
 * and font scaling are both on, the tabs are stacked in a TabColumn with a column indicator
 * offset. Otherwise a Material TabRow lays them out side by side. The container width is captured
 * on first positioning and sets each tab's minimum height, and a click only reports the new index
 * through onSelect, so the caller owns the selection.
 */
package com.calnono.flame.components.view.tab

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import com.calnono.flame.components.view.tab.tabIndicatorOffset as columnIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.AccessibilityUtils
import extensions.disabled
import accessibility.tag as semanticTag
import accessibility.toAnnotatedString
import theme.FlameTheme
import app.theme.text.FlameComposeTextStyle as FlameFontStyle

/**
 * Represents a SegmentedControl
 * @param items List<[SegmentedControlItem]>
 * @param modifier [Modifier]
 * @param selectedIndex [Int]?
 * @param type [SegmentedControlType]
 * @param onSelect (([Int]) -> Unit)?
 * @param label [String]?
 * @param enabled [Boolean]
 * @param contentDescription [String]?
 * @param colors [FlameTheme]
 * @param selectable [Boolean]
 * @param focusRequester [FocusRequester]?
 */
@Composable
fun SegmentedControl(
    items: List<SegmentedControlItem>,
    modifier: Modifier = Modifier,
    selectedIndex: Int? = 0,
    type: SegmentedControlType = SegmentedControlType.ONLY_TEXT,
    onSelect: ((Int) -> Unit)? = null,
    label: String? = null,
    enabled: Boolean = true,
    contentDescription: String? = "segmentedControl",
    colors: FlameTheme = FlameConfigState.config,
    selectable: Boolean = false,
    focusRequester: FocusRequester? = null,
) {
    // Tints the selected tab's icon and text, and is the container's content color.
    val selectedColor = colors.decisionColors.selected
    // Colors the indicator and is also passed to each Tab as its selectedContentColor.
    val unselectedColor = colors.color.indicator
    // width of the control, measured once after its first layout
    var tabRowWidth by remember { mutableIntStateOf(0) }
    // Clamps the index into the item range, so 7 with three items becomes 2 and -1 becomes 0. Null
    // stays null, which selects no tab and draws no indicator. This needs at least one item,
    // because coerceIn rejects a range whose maximum is below its minimum.
    val safeIndex = selectedIndex?.coerceIn(0, items.lastIndex)

    @Composable
    fun SegmentedControlTab(index: Int, item: SegmentedControlItem) {
        val selected = safeIndex == index
        val tint =
            if (selected) {
                selectedColor
            } else {
                colors.color.unselected
            }
        // The tag gets a one-based suffix, so the first tab's tag ends in 1, and its icon and
        // label tags extend it.
        val testTag = item.testTag + (index + 1)
        var width = tabRowWidth
        // the measured width is shared between the tabs when they are stacked
        if (AccessibilityUtils.isFontScalingEnabled() && selectable) {
            // Divides by the full item count, not the four tabs drawn, so 400 px over 4 items
            // gives 100 px per tab.
            width /= items.size
        }
        // The minimum height converts the pixel width to dp by dividing by density, so 300 px at
        // density 2 gives 150.dp. It adds no minimum until the width has been measured. zIndex 2
        // keeps the tab content above the indicator, which sits at zIndex 1.
        Tab(
            selected = selected,
            // invoke lambda when selected tab change
            onClick = {
                if (!selected) {
                    // Tapping the tab that is already selected does nothing, so onSelect only
                    // fires on a real change.
                    onSelect?.invoke(index)
                }
            },
            modifier =
            (
                if (selected) {
                    // The focus requester is attached only to the selected tab, so requesting
                    // focus lands on the current selection.
                    Modifier.then(focusRequester?.let { Modifier.focusRequester(it).focusable() } ?: Modifier)
                } else {
                    Modifier
                }
            )
                .padding(colors.spacing.small)
                .defaultMinSize(minHeight = (width / LocalDensity.current.density).dp)
                .zIndex(2f)
                .then(if (!enabled) Modifier.disabled() else Modifier)
                .semanticTag(testTag, item.contentDescription),
            selectedContentColor = unselectedColor,
            content = {
                when (type) {
                    // An icon is drawn only for WITH_ICON and only when the item has one. It has
                    // no content description because the label text below it carries the meaning.
                    SegmentedControlType.WITH_ICON ->
                        item.icon?.let {
                            Icon(
                                painter = it.painter,
                                contentDescription = null,
                                modifier =
                                Modifier
                                    .size(colors.spacing.iconSize)
                                    .semanticTag(testTag + "_icon")
                                    .padding(
                                        top = colors.spacing.medium
                                    ),
                                tint = tint,
                            )
                        }
                    else -> {} // text only
                }
                Text(
                    text = item.title.toAnnotatedString(),
                    modifier =
                    Modifier
                        .semanticTag(testTag + "_label")
                        .then(
                            if (type == SegmentedControlType.WITH_ICON) {
                                // With an icon above it, the label gets a smaller top padding so
                                // the two sit close together.
                                Modifier.padding(
                                    start = colors.spacing.medium,
                                    top = colors.spacing.small,
                                    end = colors.spacing.medium,
                                    bottom = colors.spacing.medium,
                                )
                            } else {
                                Modifier.padding(colors.spacing.medium)
                            }
                        ),
                    color = tint,
                    textAlign = TextAlign.Center,
                    style =
                    if (selected) {
                        // The selected label is bold and the others are regular. Both styles take
                        // the selectable flag.
                        FlameFontStyle.bodyLargeBold(selectable)
                    } else {
                        FlameFontStyle.bodyLargeRegular(selectable)
                    }
                )
            },
        )
    }

    // tabs are stacked in a column when selectable and font scaling is enabled
    val shouldScale = selectable && AccessibilityUtils.isFontScalingEnabled()
    // Only this branch needs the per-tab width split done inside SegmentedControlTab.
    if (shouldScale) {
        TabColumn(
            modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(colors.spacing.medium))
                .onGloballyPositioned {
                    // The first non-zero width is kept and never replaced, so later resizes leave
                    // each tab's minimum height as it was.
                    if (tabRowWidth == 0) {
                        tabRowWidth = it.size.width
                    }
                }
                .semanticTag(contentDescription, label),
            colors.decisionColors.background(),
            selectedColor,
            { tabPositions ->
                safeIndex?.let {
                    // The column offset aligns the indicator with the chosen tab's position, and
                    // fillMaxWidth stretches it across the column.
                    Indicator(
                        Modifier.columnIndicatorOffset(tabPositions[it]).fillMaxWidth(),
                        colors,
                        unselectedColor
                    )
                }
            },
            // delete the default line that appears at the bottom of the tabRow
            {},
        ) {
            // Only the first four items become tabs, and any others are ignored.
            items.take(4).forEachIndexed { index, item ->
                SegmentedControlTab(index, item)
            }
        }
    } else {
        // A null selection passes -1 to TabRow, matching the indicator lambda, which draws nothing
        // for null.
        TabRow(
            selectedTabIndex = safeIndex ?: -1,
            modifier =
            modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(colors.spacing.medium))
                .onGloballyPositioned {
                    if (tabRowWidth == 0) {
                        tabRowWidth = it.size.width
                    }
                }
                .semanticTag(contentDescription, label),
            backgroundColor = colors.color.background,
            contentColor = selectedColor,
            indicator = { tabPositions ->
                safeIndex?.let {
                    // In a row the indicator follows the tab horizontally and fills its height.
                    Indicator(Modifier.tabIndicatorOffset(tabPositions[it]).fillMaxHeight(), colors, unselectedColor)
                }
            },
            // delete the default line that appears at the bottom of the tabRow
            divider = {},
        ) {
            // The same four-tab cap applies as in the column layout.
            items.take(4).forEachIndexed { index, item ->
                SegmentedControlTab(index, item)
            }
        }
    }
}

/**
 * Draws the selection highlight: a box inset by small spacing, shadowed by the theme's elevation
 * and filled with the given color, both clipped to the medium rounded shape. zIndex 1 puts it
 * beneath the tabs at zIndex 2, so their text and icon stay visible on top.
 */
@Composable
private fun Indicator(
    modifier: Modifier = Modifier,
    theme: FlameTheme,
    color: Color,
) {
    Box(
        modifier
            .padding(theme.spacing.small)
            .zIndex(1f)
            .shadow(theme.spacing.elevation, RoundedCornerShape(theme.spacing.medium))
            .background(color, RoundedCornerShape(theme.spacing.medium))
    )
}
