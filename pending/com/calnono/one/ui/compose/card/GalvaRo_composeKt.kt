/*
 * Shows a list of cards as a horizontal Compose pager, with an optional numbered page control
 * underneath. GalvaRo builds one PagerState from the items and renders each page as a
 * CarouselItem. It reports page changes to the caller and, when TalkBack is on, moves focus back
 * to the current card once scrolling stops. GalvaRoPagerIndicator takes that same PagerState, so
 * its page text follows the pager and its chevron taps scroll the pager.
 */
package com.calnono.one.ui.compose.card

import accessibility.clearAndSetSemantics
import accessibility.talkBackLocal
import accessibility.testTag
import androidx.compose.animation.core.tween
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.semantics
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.pagecontrol.FlamePageControl
import com.calnono.flame.components.view.v2.pagecontrol.PageControlAccessibilityBuilder
import com.calnono.flame.components.view.v2.pagecontrol.PageControlDataBuilder
import com.calnono.flame.components.view.v2.pagecontrol.PageControlDecorationBuilder
import com.calnono.flame.components.view.v2.pagecontrol.PageControlInteractionBuilder
import com.calnono.flame.components.view.v2.pagecontrol.PageControlType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import theme.FlameTheme
import resources.ResourceIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun GalvaRo(
    modifier: Modifier = Modifier,
    items: List<GalvaRoItemData>,
    initialPage: Int = 0,
    tag: String = "GalvaRo",
    theme: FlameTheme = FlameConfigState.config,
    showIndicator: Boolean = true,
    isCompact: Boolean = false,
    onPageSelected: (Int) -> Unit
) {
    // pageCount is a lambda over items, so the pager sees the current list size on each read
    // instead of a snapshot taken at the first composition.
    val pagerState: PagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = items::size
    )
    // Keyed on pagerState, so the scope and its focusRequester are rebuilt only when a new pager
    // state is created, not on every recomposition.
    val carouselScope: GalvaRoScope = remember(pagerState) {
        GalvaRoScope(state = pagerState)
    }

    val isTalkbackEnabled: Boolean = talkBackLocal.current
    // Set once the first composition has run; focus is only moved after that.
    var compositionFinished: Boolean = remember { false }

    // snapshotFlow emits the starting page first and then each later change, so the caller gets
    // the initial page (for example initialPage 0) as well as every swipe.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .collect { onPageSelected(it) }
        carouselScope.focusRequester.requestFocus()
    }

    LaunchedEffect(Unit) {
        snapshotFlow { carouselScope.isScrollInProgress }
            .collect { isScrollInProgress: Boolean ->
                if (!isScrollInProgress && isTalkbackEnabled && compositionFinished) {
                    carouselScope.focusRequester.requestFocus()
                }
            }
    }

    LaunchedEffect(Unit) {
        compositionFinished = true
    }

    // The caller's modifier goes to the pager, not to this Column, so size and test-tag changes
    // made by the caller affect only the pager.
    Column {
        // beyondViewportPageCount = 2 keeps two extra pages composed on each side of the visible
        // ones, so nearby cards are already laid out when a swipe begins.
        HorizontalPager(
            state = pagerState,
            modifier = modifier
                .focusable(enabled = true)
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    top = theme.spacing.itemSpacing,
                    bottom = theme.spacing.itemSpacing
                )
                .testTag(tag),
            contentPadding = PaddingValues(
                horizontal = theme.spacing.horizontalPadding
            ),
            beyondViewportPageCount = 2,
            pageSpacing = theme.spacing.itemSpacing,
            verticalAlignment = Alignment.Top
        ) { page: Int ->
            val carouselPageModifier = if (page == pagerState.currentPage) {
                // Only the current page gets the focus requester, which is what the focus requests
                // in the effects above land on.
                Modifier.focusRequester(carouselScope.focusRequester).focusable()
            } else {
                // Clearing semantics on every other page hides the off-screen and partly visible
                // cards from accessibility services, so TalkBack reads one card at a time.
                Modifier.clearAndSetSemantics { }
            }

            CarouselItem(
                modifier = Modifier.then(carouselPageModifier).semantics {
                    // Every card reports row 1 and its page index as the column, so the third card
                    // (page 2) is announced as column 2 of one row.
                    collectionItemInfo = CollectionItemInfo(
                        rowIndex = 1,
                        rowSpan = 1,
                        columnIndex = page,
                        columnSpan = 1
                    )
                },
                data = items[page],
                isCompact = isCompact,
                isSelected = page == pagerState.currentPage,
                tag = "${tag}_card",
                theme = theme
            )
        }

        // With a single item, or with showIndicator false, no page control is drawn; for example,
        // one card gives pageCount 1 and skips this block.
        if (pagerState.pageCount > 1 && showIndicator) {
            GalvaRoPagerIndicator(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                state = pagerState,
                accessibility = PagerIndicatorAccessibility(
                    pagerInfoContentDescription = ResourceIds.carousel_pager_info_content_description,
                    leftChevronContentDescription = ResourceIds.scd_carousel_chevron_left,
                    rightChevronContentDescription = ResourceIds.scd_carousel_chevron_right
                )
            )
        }
    }
}

@Composable
fun GalvaRoPagerIndicator(
    modifier: Modifier,
    state: PagerState,
    theme: FlameTheme = FlameConfigState.config,
    accessibility: PagerIndicatorAccessibility = PagerIndicatorAccessibility()
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(
            space = theme.spacing.elementGap,
            alignment = Alignment.CenterHorizontally
        )
    ) {
        val scope: CoroutineScope = rememberCoroutineScope()
        // The start, end and bottom padding is passed into FlamePageControl as its own modifier,
        // separate from the Row's modifier.
        val paddings = Modifier.padding(
            start = theme.spacing.itemSpacing,
            end = theme.spacing.itemSpacing,
            bottom = theme.spacing.bottomPadding
        )
        // Both replacements come from the pager state, and the page is turned from 0-based to
        // 1-based: on page index 0 of 3 the numbers passed are 1 and 3. Because currentPage is
        // read here, the text is rebuilt whenever the page changes.
        val pageControlData = PageControlDataBuilder()
            .setPagerInfoText(
                StringLoader.getString(
                    ResourceIds.carousel_pager_info,
                    arrayOf(StringReplacement.number().withInt(state.currentPage + 1),
                    StringReplacement.number().withInt(state.pageCount))
                ).text
            )
            .build()
        val pageControlDecoration = PageControlDecorationBuilder()
            .setType(PageControlType.NUMBERS)
            .build()
        // A debounce of 0 lets every chevron tap start its own scroll.
        val pageControlInteraction = PageControlInteractionBuilder()
            .setCustomDebounceTimeMs(0)
            .setOnLeftChevronClick {
                scope.launch {
                    // The target is worked out from the page current at tap time, so a left tap on
                    // page 2 animates to page 1.
                    val target = state.currentPage - 1
                    state.animateScrollToPage(target, animationSpec = tween(CHEVRON_SCROLL_MS))
                }
            }
            .setOnRightChevronClick {
                scope.launch {
                    // The same as the left chevron in the other direction: a tap on page 1
                    // animates to page 2, using the same tween length.
                    val target = state.currentPage + 1
                    state.animateScrollToPage(target, animationSpec = tween(CHEVRON_SCROLL_MS))
                }
            }
            .build()
        // The spoken page info uses the same 1-based numbers as the visible text, but with the
        // resource id passed in through accessibility.
        val pageControlAccessibility = PageControlAccessibilityBuilder()
            .setImportantForAccessibility(true)
            .setPagerInfoContentDescription(
                StringLoader.getString(
                    accessibility.pagerInfoContentDescription,
                    arrayOf(StringReplacement.number().withInt(state.currentPage + 1),
                    StringReplacement.number().withInt(state.pageCount))
                ).text
            )
            .setLeftChevronContentDescription(
                StringLoader.getString(accessibility.leftChevronContentDescription).text
            )
            .setRightChevronContentDescription(
                StringLoader.getString(accessibility.rightChevronContentDescription).text
            )
            .build()
        FlamePageControl(
            pageControlData,
            pageControlDecoration,
            pageControlInteraction,
            state,
            paddings,
            pageControlAccessibility
        )
    }
}

/**
 * The length in milliseconds of the tween used by both chevron scrolls.
 */
private const val CHEVRON_SCROLL_MS: Int = 200
