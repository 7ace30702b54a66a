/*
 * Draws a page control for a Compose PagerState: a row with optional left and right chevrons
 * around either an animated dot strip or a text label. FlamePageControl reads currentPage,
 * pageCount and the canScroll flags to colour and enable the chevrons, and passes chevron clicks
 * through ThrottledAction to the interaction callbacks. It does not move the pager itself.
 * PagerIndicatorDots draws one dot per page in a fixed-width LazyRow that only code can scroll,
 * and it scrolls that row whenever the current page changes. Both chevrons share one interaction
 * source.
 */
package com.calnono.flame.components.view.v2.pagecontrol

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.calnono.flame.components.utils.ThrottledAction
import com.calnono.flame.components.theme.config.FlameConfigState
import accessibility.tag as automationTag
import accessibility.hiddenForAccessibility as invisibleToAccessibility
import app.ids3.IconKeys
import theme.FlameTheme
import app.ui.wrapper.FlameImage

/**
 * Lays out the left chevron, the middle indicator and the right chevron. The chevrons appear only
 * when there is more than one page. The middle slot shows dots or text depending on
 * decoration.type.
 */
@Composable
internal fun FlamePageControl(
    data: PageControlData,
    decoration: PageControlDecoration,
    interaction: PageControlInteraction,
    state: PagerState,
    modifier: Modifier = Modifier,
    accessibility: PageControlAccessibility = PageControlAccessibilityBuilder().build(),
    testTag: String = "pageControl",
    theme: FlameTheme = FlameConfigState.config
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both chevrons use this one source, so pressing either sets isPressed and tints both
        // chevrons with iconTint at the same time.
        val interactionSource = remember { MutableInteractionSource() }
        val isPressed by interactionSource.collectIsPressedAsState()
        val animatedLeftColor by animateColorAsState(
            targetValue = when {
                // The pressed state is checked first, so a press shows iconTint even on the first
                // page, where the chevron would otherwise be iconDisabled.
                isPressed -> theme.color.iconTint
                state.currentPage == 0 -> theme.color.iconDisabled
                else -> theme.color.iconPrimary
            }, label = "animatedLeftColor"
        )

        val animatedRightColor by animateColorAsState(
            targetValue = when {
                isPressed -> theme.color.iconTint
                // This is the mirror of the left rule: the chevron is greyed on the last page,
                // index pageCount - 1.
                state.currentPage == state.pageCount - 1 -> theme.color.iconDisabled
                else -> theme.color.iconPrimary
            }, label = "animatedRightColor"
        )

        // With 0 or 1 page the chevrons are left out and the Row holds only the middle indicator.
        if (state.pageCount > 1) {
            Image(
                painter = FlameImage.Resource(IconKeys.iconLeft).painter(),
                contentDescription = accessibility.leftChevronContentDescription,
                modifier = Modifier
                    .automationTag(tag = testTag + "_iconLeft")
                    .let {
                        // When importantForAccessibility is false, the chevron is hidden from
                        // accessibility services but stays clickable. Clicks are enabled only
                        // while the pager can scroll backward.
                        when {
                            !accessibility.importantForAccessibility -> {
                                it.then(Modifier.invisibleToAccessibility())
                            }

                            else -> it
                        }
                    }
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = state.canScrollBackward,
                        role = Role.Button,
                        onClick = ThrottledAction(
                            450L,
                            block = interaction.onLeftChevronClick
                        )
                    ),
                colorFilter = ColorFilter.tint(animatedLeftColor)
            )
        }
        // This is the only weighted child, so it takes the width left over after the two chevron
        // images are measured.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(0.1f),
            horizontalArrangement = Arrangement.spacedBy(theme.spacing.small, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            when (decoration.type) {
                PageControlType.DOTS -> {
                    // The colours come from calling the decoration lambdas with the current theme
                    // palette.
                    PagerIndicatorDots(
                        state = state,
                        theme = theme,
                        activeDotColor = decoration.selectedColor
                            .invoke(theme.color),
                        inactiveDotColor = decoration.defaultColor
                            .invoke(theme.color),
                        animationDuration = decoration.animationDuration,
                        testTag = testTag,
                    )
                }

                PageControlType.NUMBERS -> {
                    val text = data.pagerInfoText
                    // The label appears only when there is more than one page and the text is
                    // non-null. Otherwise the middle slot stays empty.
                    if (state.pageCount > 1 && text != null) {
                        Text(
                            text = text,
                            modifier = Modifier
                                .automationTag(
                                    tag = testTag + "_label",
                                    contentDescription = accessibility.pagerInfoContentDescription
                                ),
                            color = theme.color.textPrimary,
                            style = theme.typography.bodyMediumDefault(true)
                        )
                    }
                }
            }
        }
        // This is the right chevron. It mirrors the left one but is enabled by canScrollForward
        // and greyed on the last page.
        if (state.pageCount > 1) {
            Image(painter = FlameImage.Resource(IconKeys.iconRight).painter()
                , contentDescription = accessibility.rightChevronContentDescription
                , modifier = Modifier
                    .automationTag(tag = testTag + "_iconRight")
                    .let {
                        return@let when {
                            !accessibility.importantForAccessibility -> {
                                it.then(Modifier.invisibleToAccessibility())
                            }

                            else -> it
                        }
                    }
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = state.canScrollForward,
                        role = Role.Button,
                        onClick = ThrottledAction(
                            450L,
                            block = interaction.onRightChevronClick
                        )
                    )
                , colorFilter = ColorFilter.tint(animatedRightColor)
            )
        }
    }
}

/**
 * Shows up to five dots in a clipped, code-scrolled row. The selected dot is stretched to medium
 * width, and dots at the edges of the visible window shrink to extraSmall when there are more than
 * five pages.
 */
@Composable
internal fun PagerIndicatorDots(
    modifier: Modifier = Modifier,
    state: PagerState,
    theme: FlameTheme,
    activeDotColor: Color,
    inactiveDotColor: Color,
    animationDuration: Int = 150,
    testTag: String = "pageControl"
) {
    val listState: LazyListState = rememberLazyListState()
    val activeDotSize = theme.spacing.small
    val secondaryDotSize = theme.spacing.extraSmall
    val offset = theme.spacing.medium
    val dotAndPadding = theme.spacing.small
    // Despite its name, this holds the page count, not the last index.
    val pageLatestIndex = state.pageCount
    val maxVisibleDots = if (pageLatestIndex < 5) pageLatestIndex else 5
    val currentItem by remember { derivedStateOf { state.currentPage } }
    // This is the row width. One page gives zero width. Three pages give 3·small + medium +
    // 2·small. Eight pages give 2·extraSmall + medium + 3·small + 4·small.
    val maxDotsSize = when {
        pageLatestIndex == 1 -> 0.dp
        pageLatestIndex in 2..5 -> (maxVisibleDots * activeDotSize) + offset + ((maxVisibleDots - 1) * dotAndPadding)
        else -> (2 * secondaryDotSize) + offset + ((maxVisibleDots - 2) * activeDotSize) + ((maxVisibleDots - 1) * dotAndPadding)
    }
    val widthInPx = with(LocalDensity.current) { activeDotSize.toPx() }
    // The direction comes from the LazyRow's own scroll position, not from the pager, and it is
    // read again on each recomposition.
    val isScrollingRight = listState.isScrollingRight()
    // Scrolls the row so that the current dot stays near the middle of the viewport
    LaunchedEffect(currentItem) {
        // This runs after each change of currentItem, using the viewport width measured at that
        // moment.
        val viewportSize = listState.layoutInfo.viewportSize
        // When the row is judged to be moving right, scrolling starts only past page 2. Otherwise
        // it starts past page 1. Until then the row stays at its start.
        if ((isScrollingRight && currentItem > 2) || (!isScrollingRight && currentItem > 1)) {
            // The offset equals half a dot minus half the viewport, plus 10 px. For a 100 px
            // viewport and 8 px dots: (4 - 50).toInt() + 10 = -36.
            listState.animateScrollToItem(
                currentItem,
                (widthInPx / 2 - viewportSize.width / 2).toInt() + 10
            )
        }
    }
    // The width is capped at maxDotsSize and user scrolling is off, so dots beyond the width are
    // clipped and only the LaunchedEffect moves the row.
    LazyRow(
        modifier = modifier.width(maxDotsSize), state = listState,
        horizontalArrangement = Arrangement.spacedBy(dotAndPadding),
        verticalAlignment = Alignment.CenterVertically,
        userScrollEnabled = false
    ) {
        items(pageLatestIndex) { index ->
            val isSelected = index == currentItem
            val animatedColor by animateColorAsState(
                targetValue = if (isSelected) activeDotColor else inactiveDotColor,
                animationSpec = tween(animationDuration),
                label = "color"
            )
            // With five visible dots this is 2. With four it is 2, and with three it is 1.
            val halfVisibleDots = maxVisibleDots / 2
            // Near the start, every dot from the last visible slot onward is marked small. For 8
            // pages at page 0, that is index 4 and up.
            val startDifference: Boolean =
                currentItem < halfVisibleDots && index >= maxVisibleDots - 1
            // Away from the start, this marks dots at least half a window ahead of the current
            // page. For 8 pages at page 4: index ≥ 6, ≤ 7 and < 7, so only dot 6.
            val endDifference: Boolean =
                currentItem >= halfVisibleDots && index >= currentItem + halfVisibleDots && index <= pageLatestIndex - halfVisibleDots + 1 && index < pageLatestIndex - 1
            val secondarySizeDotCondition: Boolean = startDifference || endDifference
            // This marks dots that trail the window. For 8 pages at page 4: index ≤ 2, 4 > 2 and
            // index < 4, so dots 0, 1 and 2.
            val shouldGrow =
                index <= currentItem - halfVisibleDots && currentItem > halfVisibleDots && index < pageLatestIndex - maxVisibleDots + 1
            // The selected dot is widened to medium. Marked dots shrink only when there are more
            // than five pages, so with five or fewer pages every unselected dot keeps small width.
            val dotWidth by animateDpAsState(
                targetValue = when {
                    isSelected -> offset
                    (shouldGrow || secondarySizeDotCondition) && pageLatestIndex > 5 -> secondaryDotSize
                    else -> activeDotSize
                }, animationSpec = tween(animationDuration), label = "width"
            )
            // This animates the dot height. The selected dot keeps small height, so with medium
            // width it becomes a pill.
            val smallerWidth by animateDpAsState(
                targetValue = when {
                    (shouldGrow || secondarySizeDotCondition) && pageLatestIndex > 5 -> theme.spacing.extraSmall
                    else -> theme.spacing.small
                }, animationSpec = tween(animationDuration), label = "width"
            )

            // Each dot's tag ends in its index plus "_active" for the current page or "_enabled"
            // otherwise.
            Box(
                modifier = Modifier
                    .automationTag(tag = testTag + "_" + index + if (isSelected) "_active" else "_enabled")
                    .size(dotWidth, smallerWidth)
                    .clip(CircleShape)
                    .background(
                        animatedColor, CircleShape
                    )
            )
        }
    }
}

/**
 * Compares the first visible index and offset with the values stored on the last evaluation. It
 * returns true when the index went down, or when the index is unchanged and the offset did not
 * grow. That includes no movement at all, as on first use.
 */
@Composable
private fun LazyListState.isScrollingRight(): Boolean {
    // These are remembered per LazyListState, so a new list state starts the comparison fresh from
    // its current position.
    var previousIndex by remember(this) { mutableIntStateOf(firstVisibleItemIndex) }
    var previousOffset by remember(this) { mutableIntStateOf(firstVisibleItemScrollOffset) }
    return remember(this) {
        derivedStateOf {
            if (previousIndex != firstVisibleItemIndex) {
                previousIndex > firstVisibleItemIndex
            } else {
                previousOffset >= firstVisibleItemScrollOffset
            }.also {
                previousIndex = firstVisibleItemIndex
                previousOffset = firstVisibleItemScrollOffset
            }
        }
    }.value
}
