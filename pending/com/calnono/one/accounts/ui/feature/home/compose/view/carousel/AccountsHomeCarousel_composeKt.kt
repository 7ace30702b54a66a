/*
 * Shows account cards in a horizontal pager with a numeric page control below it, and both share
 * one PagerState. The pager starts at selectedIndex, takes its page count from items and reports
 * each page it settles on through onPageChange. The pager's measured width is stored in itemWidth
 * and passed to every card in dp. While LocalReadEnabledState is true, swiping is turned off and
 * the cards' own content is hidden from TalkBack. In that case the chevrons, which move the shared
 * state one page at a time, are the way to change page.
 */
package com.calnono.one.accounts.ui.feature.home.compose.view.carousel

import accessibility.LocalReadEnabledState
import accessibility.hiddenForTalkBack
import accessibility.tag
import accounts.carousel2.NotOperativeAccountItem
import accounts.carousel2.RegularAccountCarouselItem
import accounts.AccountEvent
import accounts.AccountHomeItem
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.view.v2.pagecontrol.FlamePageControl
import com.calnono.flame.components.view.v2.pagecontrol.PageControlAccessibilityBuilder
import com.calnono.flame.components.view.v2.pagecontrol.PageControlDataBuilder
import com.calnono.flame.components.view.v2.pagecontrol.PageControlDecorationBuilder
import com.calnono.flame.components.view.v2.pagecontrol.PageControlInteractionBuilder
import com.calnono.flame.components.view.v2.pagecontrol.PageControlType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import theme.FlameTheme
import kotlin.math.max
import kotlinx.coroutines.launch
import stringresources.ResourceIds

@Composable
fun AccountsHomeCarousel(
    theme: FlameTheme,
    selectedIndex: Int,
    items: List<AccountHomeItem>,
    isSelectedBadgeVisible: Boolean,
    useSelectedState: Boolean,
    useAmountLabel: Boolean,
    isItemSelected: (Int) -> Boolean,
    onItemClick: (AccountEvent) -> Unit,
    onPageChange: (Int) -> Unit = {},
    isPageControlAccessibilityDisabled: Boolean,
) {
    Column {
        val coroutineScope = rememberCoroutineScope()
        // The initial page is used only when the state is first created, so later changes to
        // selectedIndex do not move the pager. The count is read through items::size, so it
        // follows the list as it changes.
        val pagerState = rememberPagerState(selectedIndex, pageCount = items::size)
        val readEnabledState = LocalReadEnabledState.current

        // Stays 0 until the pager's first layout reports a size, so cards in the first composition
        // receive 0.dp as their width.
        var itemWidth by remember { mutableIntStateOf(0) }

        // Keyed on currentPage, so the collector restarts on every page change. snapshotFlow emits
        // the current value as soon as it is collected, so onPageChange receives the starting page
        // and then each new page.
        LaunchedEffect(pagerState.currentPage) {
            snapshotFlow(pagerState::currentPage).collect(onPageChange)
        }

        Box {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .animateContentSize()
                    .onGloballyPositioned { coordinates ->
                        // Keeps the widest size measured so far, shared by all items
                        itemWidth = max(itemWidth, coordinates.size.width)
                    },
                contentPadding = PaddingValues(horizontal = theme.spacing.horizontal),
                beyondViewportPageCount = items.size,
                pageSpacing = theme.spacing.vertical,
                verticalAlignment = Alignment.CenterVertically,
                userScrollEnabled = !readEnabledState,
            ) { page ->
                val isSelected = pagerState.currentPage == page
                // Equals items.size, because the state's count lambda reads the list.
                val pageCount = pagerState.pageCount
                // Uses the item at selectedIndex and keeps the result until selectedIndex changes.
                // A null label, or an item of any other type, gives an empty string.
                val defaultAccessibleLabel = remember(selectedIndex) {
                    when (val item = items[selectedIndex]) {
                        is AccountHomeItem.RegularAccountHomeCarousel -> item.defaultAccessibleLabel?.text.orEmpty()
                        is AccountHomeItem.NotOperativeAccountHome -> item.defaultAccessibleLabel?.text.orEmpty()
                        else -> ""
                    }
                }

                // Filled with three ints in this order: page count, one-based position, page
                // count. For page index 1 of 4 this gives 4, 2, 4.
                val selectedLabel = StringLoader.getString(
                    ResourceIds.carouselItemPosition,
                    arrayOf(StringReplacement.value().withInt(pageCount),
                    StringReplacement.value().withInt(page + 1),
                    StringReplacement.value().withInt(pageCount)),
                )

                // If the label is empty, the description starts with a space.
                val combinedContentDescription = "$defaultAccessibleLabel $selectedLabel"

                // Only the current page is exposed to TalkBack
                val talkbackModifier = Modifier.then(
                    if (isSelected) {
                        Modifier.tag("accountsCarouselItem", combinedContentDescription)
                    } else {
                        Modifier.hiddenForTalkBack()
                    }
                )

                Box(modifier = talkbackModifier) {
                    // Items of any other type leave the Box empty. When the read state is on, the
                    // card itself is hidden, so only the Box's tag is announced. The width is
                    // converted from px to dp: 1080 px at density 2.625 gives about 411.4 dp.
                    when (val account = items[page]) {
                        is AccountHomeItem.RegularAccountHomeCarousel -> RegularAccountCarouselItem(
                            if (readEnabledState) Modifier.then(Modifier.hiddenForTalkBack()) else Modifier,
                            theme,
                            account,
                            (itemWidth / LocalDensity.current.density).dp,
                            isSelectedBadgeVisible,
                            useSelectedState,
                            useAmountLabel,
                            isItemSelected(account.id),
                            onItemClick,
                        )
                        is AccountHomeItem.NotOperativeAccountHome -> NotOperativeAccountItem(
                            if (readEnabledState) Modifier.then(Modifier.hiddenForTalkBack()) else Modifier,
                            theme,
                            account,
                            (itemWidth / LocalDensity.current.density).dp,
                            isSelectedBadgeVisible,
                            isItemSelected(account.id),
                            onItemClick,
                        )
                        else -> {}
                    }
                }
            }
        }

        // Puts the page control one vertical spacing below the pager, with horizontal margins on
        // both sides.
        val pageControlModifier = Modifier.padding(
            top = theme.spacing.vertical,
            start = theme.spacing.horizontalMargin,
            end = theme.spacing.horizontalMargin,
        )
        // The text shows the one-based page and the total, so index 2 of 5 reads with 3 and 5.
        val pageControlData = PageControlDataBuilder().apply {
            setPagerInfoText(
                StringLoader.getString(
                    ResourceIds.pagerInfo,
                    arrayOf(StringReplacement.value().withInt(pagerState.currentPage + 1),
                    StringReplacement.value().withInt(pagerState.pageCount)),
                ).toAccessibleString()
            )
        }.build()
        val pageControlDecoration = PageControlDecorationBuilder().apply {
            // Shows the position as numbers.
            setType(PageControlType.NUMBERS)
        }.build()
        val pageControlInteraction = PageControlInteractionBuilder().apply {
            // Sets the debounce time to zero, so each chevron tap starts its own scroll.
            setCustomDebounceTimeMs(0L)
            setOnLeftChevronClick {
                coroutineScope.launch {
                    // Scrolls one page back from the page that is current when tapped, animated
                    // over 200 ms.
                    pagerState.animateScrollToPage(pagerState.currentPage - 1, animationSpec = tween(200))
                }
            }
            setOnRightChevronClick {
                coroutineScope.launch {
                    // Scrolls one page forward, with the same 200 ms animation.
                    pagerState.animateScrollToPage(pagerState.currentPage + 1, animationSpec = tween(200))
                }
            }
        }.build()
        val pageControlAccessibility = PageControlAccessibilityBuilder().apply {
            // Inverts the flag, so the page control takes part in accessibility unless
            // isPageControlAccessibilityDisabled is true.
            setImportantForAccessibility(!isPageControlAccessibilityDisabled)
            setLeftChevronContentDescription(
                StringLoader.getString(ResourceIds.previousPageDescription).toAccessibleString()
            )
            setRightChevronContentDescription(
                StringLoader.getString(ResourceIds.nextPageDescription).toAccessibleString()
            )
            // Filled with the same one-based page and total as the visible pager info text.
            setPagerInfoContentDescription(
                StringLoader.getString(
                    ResourceIds.pagerInfoDescription,
                    arrayOf(StringReplacement.value().withInt(pagerState.currentPage + 1),
                    StringReplacement.value().withInt(pagerState.pageCount)),
                ).toAccessibleString()
            )
        }.build()

        // Gets the same pagerState as the pager, so the control and the cards show the same page.
        FlamePageControl(
            pageControlData,
            pageControlDecoration,
            pageControlInteraction,
            pagerState,
            pageControlModifier,
            pageControlAccessibility,
        )
    }
}
