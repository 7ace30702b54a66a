/*
 * Shows a list of items as a horizontally swiping row of bordered cards, each topped by a round
 * icon badge. ProductPager owns the pager state and reports the settled page to the caller.
 * Tapping a neighbouring card animates the pager to it. ProductPage builds one card, and
 * indicatorModifier shapes its badge.
 */
package com.calnono.one.pl.ui.view.productdetails

import accessibility.LocalTalkBackEnabled as LocalTalkBackState
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.sqrt

@Composable
fun <T> ProductPager(
    modifier: Modifier = Modifier,
    items: List<T>,
    iconContent: @Composable (T) -> ProductPagerIconData,
    topContent: @Composable (T) -> Unit,
    bottomContent: @Composable (T) -> Unit,
    accessibilityData: ProductPagerAccessibilityData = ProductPagerAccessibilityData(),
    onPageChanged: (T) -> Unit,
    initialItem: T? = null,
) {
    // indexOfFirst gives -1 when initialItem is null or not in the list, which falls back to page
    // 0. For example, with items [a, b, c], initialItem c gives page 2 and initialItem null gives
    // page 0.
    val initialPage = items.indexOfFirst { it == initialItem }.takeIf { it >= 0 } ?: 0

    val pagerState = rememberPagerState(initialPage = initialPage) {
        items.size
    }

    // derivedStateOf makes readers recompose only when the page index actually changes, not on
    // every scroll offset update.
    val currentPage = remember {
        derivedStateOf {
            pagerState.currentPage
        }
    }

    // This runs again each time the current page changes. It skips the callback whenever that page
    // equals initialPage, so the first composition reports nothing.
    LaunchedEffect(key1 = currentPage.value) {
        if (initialPage != currentPage.value) {
            onPageChanged(items[currentPage.value])
        }
    }

    val clickedPageState = remember {
        mutableStateOf<Int?>(null)
    }
    // Each click starts an effect keyed on the tapped page. A new click during the animation
    // cancels the running effect and starts one for the new page. Resetting to null afterwards
    // removes the effect, so tapping the same page later starts it again.
    clickedPageState.value?.let { page ->
        LaunchedEffect(key1 = page) {
            pagerState.animateScrollToPage(page)
            clickedPageState.value = null
        }
    }

    // While TalkBack is on, swiping is turned off. Neighbouring cards are then reached through
    // their click action instead.
    val isTalkBackActive = LocalTalkBackState.current
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp),
        pageSpacing = 6.dp,
        userScrollEnabled = !isTalkBackActive
    ) { page ->
        val contentDescription = when (page) {
            (currentPage.value + 1) -> accessibilityData.nextPage
            (currentPage.value - 1) -> accessibilityData.prevPage
            else -> accessibilityData.currentPage
        }
        // When current is 2, page 3 gets nextPage and page 1 gets prevPage. Pages 2, 0 and 4 all
        // get currentPage.
        ProductPage(
            item = items[page],
            selected = page == currentPage.value,
            iconContent = iconContent,
            topContent = topContent,
            bottomContent = bottomContent,
            onClick = { clickedPageState.value = page },
            contentDescription = contentDescription
        )
    }
}

/**
 * Only unselected cards react to taps and announce the Button role. The selected card is a plain
 * traversal group.
 */
@Composable
private fun <T> ProductPage(
    item: T,
    selected: Boolean,
    iconContent: @Composable (T) -> ProductPagerIconData,
    topContent: @Composable (T) -> Unit,
    bottomContent: @Composable (T) -> Unit,
    onClick: () -> Unit,
    contentDescription: String?
) {
    // One colour drives the card border, the divider and the badge ring, so all three switch
    // together on selection.
    val color = if (selected) selectedColor else unselectedColor
    val borderStroke = BorderStroke(1.dp, color = color)

    val modifier = Modifier
        .fillMaxWidth()
        .semantics {
            isTraversalGroup = true
            contentDescription?.let {
                this.contentDescription = it
            }
            if (!selected) {
                role = Role.Button
            }
        }
        .let {
            if (selected) {
                it
            } else {
                it.clickable(onClick = onClick)
            }
        }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = false
    ) {
        // The 32dp top padding places the border at the vertical middle of the 64dp badge. The
        // 32dp spacer then starts the content below the badge's lower edge.
        Column(
            modifier = Modifier
                .padding(top = 32.dp)
                .border(borderStroke, RoundedCornerShape(8.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(32.dp))
            Box(
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.CenterHorizontally),
                contentAlignment = Alignment.TopStart
            ) {
                topContent(item)
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(color)
            )
            Box(
                modifier = Modifier.padding(16.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                bottomContent(item)
            }
        }

        // iconContent is composable and is called during this card's composition to get the
        // painter and ring fill.
        val content = iconContent(item)
        Image(
            painter = content.painter,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .indicatorModifier(64.dp, borderStroke, content.backgroundColor)
        )
    }
}

private fun Modifier.indicatorModifier(
    size: Dp,
    borderStroke: BorderStroke,
    backgroundColor: Color
): Modifier {
    // The badge is 64dp with a 1dp border, so diffSize is 62dp and diffRadius is about 43.84dp.
    // The padding is 1 + (62 - 43.84) / 2, about 10.08dp per side, which leaves about 43.84dp for
    // the image.
    val borderSizePx = borderStroke.width * 2
    val diffSize = (size - borderSizePx)
    val diffRadius = diffSize / sqrt(2f)
    // Inset the content so it fits in the square inscribed in the circular border
    return requiredSize(size)
        .border(borderStroke, shape = CircleShape)
        .clip(CircleShape)
        .background(backgroundColor)
        .padding(all = borderStroke.width + (diffSize - diffRadius) / 2)
}

private val unselectedColor = Color(4287927444)
private val selectedColor = Color(4292600035)
