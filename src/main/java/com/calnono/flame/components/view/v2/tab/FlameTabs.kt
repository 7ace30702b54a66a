/*
 * Draws a themed row of tabs whose layout is picked by `decoration.type`. FIXED uses a Material
 * `TabRow`, or a `FlameTabColumn` when font scaling is on both system-wide and in `accessibility`.
 * SCROLL uses a `ScrollableTabRow`. The selected index is held in saveable state, clamped once
 * when it is created, and written back by the `onClick` handed to each `TabView`, which moves the
 * indicator. In FIXED mode the row's width is captured once from layout and, under font scaling,
 * split evenly among the tabs. Both modes attach the same tag and optional TalkBack hiding to the
 * row.
 */
package com.calnono.flame.components.view.v2.tab

import accessibility.hiddenForTalkBack
import accessibility.tag
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.AccessibilityUtils
import com.calnono.flame.components.view.v2.tab.items.AccountTransaction2
import com.calnono.flame.components.view.v2.tab.items.AmountAndRecipientAction
import com.calnono.flame.components.view.v2.tab.items.TabView
import theme.FlameTheme

/**
 * Themed tabs that respond to accessibility settings.
 */
@Composable
fun FlameTabs(
    tabs: List<AccountTransaction2>,
    modifier: Modifier = Modifier,
    selectedIndex: Int = 0,
    accessibility: TabAccessibility = TabAccessibilityBuilder().build(),
    decoration: TabsDecoration = TabsDecorationBuilder().build(),
    tagName: String = "tabs",
    theme: FlameTheme = FlameConfigState.config,
) {
    // `rememberSaveable` has no keys, so the selection survives recreation, and a later change to
    // the `selectedIndex` argument does not reset it.
    var selected by rememberSaveable {
        mutableIntStateOf(
            createTabIndexState(selectedIndex, tabs)
        )
    }
    // Starts at 0, which `measureTabWidth` treats as not yet measured.
    var width by remember { mutableIntStateOf(0) }

    val indicatorColor = theme.decisionColors.indicator
    val dividerColor = theme.decisionColors.divider
    val backgroundColor = theme.decisionColors.background()

    // Both the system setting and the per-component flag must be true; either one alone keeps the
    // normal row.
    val fontScaling = AccessibilityUtils.isFontScalingEnabled() && accessibility.isFontScaling
    // Under font scaling each item gets an equal share, for example 900 px and 3 tabs give 300 px.
    // Otherwise the whole width is passed on.
    val itemWidth = if (fontScaling) width / tabs.size else width

    when (decoration.type) {
        TabsDecoration.TabsType.FIXED -> {
            val rowModifier = createTabRowModifier(
                modifier = modifier,
                tabWidth = { width },
                setTabWidth = { width = it },
                tagName = tagName,
                accessibility = accessibility
            )

            // The column layout replaces the `TabRow` here, so its indicator is placed with
            // `tabColumnIndicatorOffset` at the selected position instead of the row offset.
            if (fontScaling) {
                FlameTabColumn(
                    modifier = rowModifier,
                    color = backgroundColor,
                    contentColor = backgroundColor,
                    indicator = {
                        SetIndicator(
                            indicatorColor,
                            theme,
                            Modifier.tabColumnIndicatorOffset(it[selected]).fillMaxWidth()
                        )
                    },
                    divider = { SetDivider(dividerColor, theme) }
                ) {
                    // The trailing lambda stores the clicked index, which recomposes both the
                    // indicator and the `selected` flag of every item.
                    setItems(tabs, accessibility, decoration, itemWidth, tagName, theme, selected) {
                        selected = it
                    }
                }
            } else {
                TabRow(
                    selectedTabIndex = selected,
                    modifier = rowModifier,
                    backgroundColor = backgroundColor,
                    indicator = {
                        SetIndicator(indicatorColor, theme, Modifier.tabIndicatorOffset(it[selected]))
                    },
                    divider = { SetDivider(dividerColor, theme) }
                ) {
                    setItems(tabs, accessibility, decoration, itemWidth, tagName, theme, selected) {
                        selected = it
                    }
                }
            }
        }
        TabsDecoration.TabsType.SCROLL -> {
            // This modifier skips `fillMaxWidth` and width measurement, so `width` stays 0 in this
            // mode and the `tabWidth` passed on is 0.
            val rowModifier = withTabSemantics(
                modifier = modifier,
                tagName = tagName,
                accessibility = accessibility
            )

            ScrollableTabRow(
                selectedTabIndex = selected,
                modifier = rowModifier,
                backgroundColor = backgroundColor,
                indicator = {
                    SetIndicator(indicatorColor, theme, Modifier.tabIndicatorOffset(it[selected]))
                },
                divider = { SetDivider(dividerColor, theme) },
                edgePadding = 0.dp,
            ) {
                // Only `AmountAndRecipientAction` items are shown here, so the indices given to
                // `TabView` count positions in the filtered list, not in `tabs`.
                setItems(
                    list = tabs.filterIsInstance<AmountAndRecipientAction>(),
                    accessibility = accessibility,
                    decoration = decoration,
                    tabWidth = itemWidth,
                    tagName = tagName,
                    theme = theme,
                    selectedIndex = selected,
                    setIndex = { selected = it }
                )
            }
        }
    }
}

/**
 * A 1 dp strip with only its top corners rounded by the theme's corner radius.
 */
@Composable
private fun Divider(color: Color, theme: FlameTheme) =
    Box(
        Modifier
            .height(1.dp)
            .background(
                color = color,
                shape = RoundedCornerShape(
                    topStart = theme.spacing.cornerRadius,
                    topEnd = theme.spacing.cornerRadius
                )
            )
    )

/**
 * Shared by all three layouts as the `divider` slot content.
 */
@Composable
private fun SetDivider(color: Color, theme: FlameTheme) = Divider(color, theme)

/**
 * The caller's modifier comes first, so its offset and width are applied before the themed height
 * and rounded top background.
 */
@Composable
private fun Indicator(
    modifier: Modifier = Modifier,
    color: Color,
    theme: FlameTheme
) {
    Box(
        modifier
            .height(theme.spacing.indicatorHeight)
            .background(
                color = color,
                shape = RoundedCornerShape(
                    topStart = theme.spacing.cornerRadius,
                    topEnd = theme.spacing.cornerRadius
                )
            )
    )
}

/**
 * Keeps the argument order used at the indicator slots, with the modifier last, and forwards to
 * `Indicator`.
 */
@Composable
private fun SetIndicator(color: Color, theme: FlameTheme, modifier: Modifier = Modifier) =
    Indicator(modifier, color, theme)

/**
 * Tags the row with `tagName` and the content description, then hides it from TalkBack only when
 * `importantForAccessibility` is exactly false; null keeps it visible.
 */
private fun withTabSemantics(
    modifier: Modifier,
    tagName: String,
    accessibility: TabAccessibility
): Modifier {
    return modifier
        .tag(tagName, accessibility.contentDescription)
        .then(
            if (accessibility.importantForAccessibility == false) modifier
                .hiddenForTalkBack()
            else modifier
        )
}

/**
 * Clamps the start index into the list range, for example 5 with three tabs becomes 2 and -1
 * becomes 0.
 */
private fun createTabIndexState(selectedIndex: Int, tabs: List<AccountTransaction2>): Int {
    return selectedIndex.coerceIn(0, tabs.lastIndex)
}

/**
 * The fixed row fills the available width before it is measured, so the stored width is the full
 * row width.
 */
private fun createTabRowModifier(
    modifier: Modifier,
    tabWidth: () -> Int,
    setTabWidth: (Int) -> Unit,
    tagName: String,
    accessibility: TabAccessibility
): Modifier {
    return withTabSemantics(
        modifier = modifier.fillMaxWidth().measureTabWidth(tabWidth, setTabWidth),
        tagName = tagName,
        accessibility = accessibility
    )
}

// Stores the measured row width the first time it is laid out.
private fun Modifier.measureTabWidth(
    tabWidth: () -> Int,
    setTabWidth: (Int) -> Unit
): Modifier {
    // The getter is checked on every positioning pass. Once a non-zero width is stored, later
    // resizes are ignored. A pass that reports 0 leaves the state at 0, so the next pass tries
    // again.
    return onGloballyPositioned { coordinates ->
        if (tabWidth() == 0) {
            setTabWidth(coordinates.size.width)
        }
    }
}

/**
 * Each `TabView` compares its own index with `selectedIndex`, and its click reports that index
 * through `setIndex`.
 */
@Composable
private fun setItems(
    list: List<AccountTransaction2>,
    accessibility: TabAccessibility,
    decoration: TabsDecoration,
    tabWidth: Int,
    tagName: String,
    theme: FlameTheme,
    selectedIndex: Int,
    setIndex: (Int) -> Unit
) {
    // Only the first three tabs are rendered.
    list.take(3).forEachIndexed { index, content ->
        TabView(
            tab = accessibility,
            decoration = decoration,
            item = content,
            index = index,
            selectedIndex = selectedIndex,
            heightPx = tabWidth,
            testTag = tagName,
            theme = theme,
            onClick = { setIndex(index) }
        )
    }
}
