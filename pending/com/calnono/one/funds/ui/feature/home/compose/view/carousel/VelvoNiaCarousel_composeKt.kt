/*
 * Shows a horizontally paged carousel of fund items, with a numbered page control below it. The
 * pager reports each change of its current page to the caller through onPageChange. It also
 * records the tallest height it has measured and hands that height to every item. The page control
 * reads the same pager state for its position text, and its chevrons scroll the pager with 200 ms
 * animations. When TalkBack is on, swiping is turned off and only the current page carries an
 * accessibility description.
 */
package com.calnono.one.funds.ui.feature.home.compose.view.carousel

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
import accessibility.accessibilityTag
import accessibility.hiddenForSwitchAccess
import accessibility.talkBackLocal
import app.velvonia.CarouselAction
import app.velvonia.VelvoNiaCarouselItem
import theme.FlameTheme
import fundscarousel.FundsCarouselItemView
import kotlinx.coroutines.launch
import app.resources5.ResourceIds2

@Composable
fun VelvoNiaCarousel(
    theme: FlameTheme,
    initialPage: Int,
    items: List<VelvoNiaCarouselItem>,
    needRequestFocus: Boolean,
    onAction: (CarouselAction) -> Unit,
    modifier: Modifier = Modifier,
    onPageChange: (Int) -> Unit = {},
) {
    // initialPage only takes effect when this state is first created. The page count is read
    // lazily from items.size through the lambda.
    val pagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = { items.size },
    )
    // The coroutine scope is tied to this composition. The chevron handlers launch in it because
    // animateScrollToPage suspends.
    val coroutineScope = rememberCoroutineScope()
    // When true, swiping is disabled below and each item view is hidden from switch access, so
    // pages are changed through the chevrons.
    val isTalkBack = talkBackLocal.current

    // Tallest page height seen so far, in pixels
    var maxHeight by remember { mutableIntStateOf(0) }

    // Keyed on pageCount, so the collector restarts when the count changes. snapshotFlow emits the
    // current page at once and then each distinct change. This means onPageChange is called on
    // launch with the starting page, for example initialPage 2 gives an immediate call with 2.
    LaunchedEffect(
        key1 = pagerState.pageCount,
        block = {
            snapshotFlow { pagerState.currentPage }.collect { page ->
                onPageChange(page)
            }
        }
    )

    Column {
        Box {
            val state = pagerState
            // All pages stay composed beyond the viewport, because beyondViewportPageCount equals
            // the item count.
            HorizontalPager(
                modifier = modifier
                    .animateContentSize()
                    .onGloballyPositioned {
                        // maxHeight only ever grows, so the pager never shrinks back while it
                        // stays composed. For example, measured heights of 300 px and then 420 px
                        // leave 420. A later 350 px still leaves 420.
                        maxHeight = maxOf(maxHeight, it.size.height)
                    },
                state = pagerState,
                contentPadding = PaddingValues(horizontal = theme.spacing.horizontalPadding),
                beyondViewportPageCount = items.size,
                pageSpacing = theme.spacing.itemSpacing,
                verticalAlignment = Alignment.CenterVertically,
                userScrollEnabled = isTalkBack.not(),
            ) { page ->
                val isCurrentPage = (state.currentPage == page)
                // The alias is cached per page index, so recomposing the same page does not read
                // it again.
                val alias = remember(page) { items[page].alias.value }
                // The spoken label is the alias, a space, then the position string filled with
                // three ints in this order: pageCount, page + 1, pageCount. For page index 0 of 3
                // the values are 3, 1, 3.
                val description =
                    alias + " " + StringLoader.getString(
                        resId = ResourceIds2.fundsCarouselItemPosition,
                        arrayOf(StringReplacement.value().withInt(state.pageCount),
                        StringReplacement.value().withInt(page + 1),
                        StringReplacement.value().withInt(state.pageCount)),
                    )

                // Only the current page gets the tagged description. Off-screen pages are hidden
                // from switch access, so focus cannot land on them.
                val talkBackModifier = if (isCurrentPage) {
                    Modifier.accessibilityTag(
                        "fundsCarouselItem",
                        description,
                    )
                } else {
                    Modifier.hiddenForSwitchAccess()
                }

                Box(modifier = Modifier.then(talkBackModifier)) {
                    // The height is converted from pixels to dp by dividing by density. For
                    // example, 630 px at density 3.0 gives 210.dp. Before the first measurement
                    // maxHeight is 0, so this passes 0.dp.
                    FundsCarouselItemView(
                        modifier = if (isTalkBack) Modifier.then(Modifier.hiddenForSwitchAccess()) else Modifier,
                        theme = theme,
                        item = items[page],
                        height = (maxHeight / LocalDensity.current.density).dp,
                        onAction = onAction,
                        needRequestFocus = needRequestFocus,
                    )
                }
            }
        }

        // The page control shares pagerState with the pager, so both always reflect the same page.
        FlamePageControl(
            data = PageControlDataBuilder()
                .apply {
                    // The position text is filled with a one-based current page and the count. For
                    // example, page index 1 of 4 gives the values 2 and 4.
                    setPagerInfoText(
                        StringLoader.getString(
                            resId = ResourceIds2.pageControlPosition,
                            arrayOf(StringReplacement.value().withInt(pagerState.currentPage + 1),
                            StringReplacement.value().withInt(pagerState.pageCount)),
                        ).text,
                    )
                }
                .build(),
            decoration = PageControlDecorationBuilder()
                .apply {
                    setType(PageControlType.NUMBERS)
                }
                .build(),
            interaction = PageControlInteractionBuilder()
                .apply {
                    // A debounce of zero lets every chevron tap start a scroll, even rapid
                    // repeated taps.
                    setCustomDebounceTimeMs(customDebounceTimeMs = 0L)
                    // Scrolls one page back from the current page over 200 ms.
                    setOnLeftChevronClick {
                        coroutineScope.launch(
                            block = {
                                pagerState.animateScrollToPage(
                                    page = pagerState.currentPage - 1,
                                    animationSpec = tween(durationMillis = 200),
                                )
                            }
                        )
                    }
                    // Scrolls one page forward from the current page over 200 ms.
                    setOnRightChevronClick {
                        coroutineScope.launch(
                            block = {
                                pagerState.animateScrollToPage(
                                    page = pagerState.currentPage + 1,
                                    animationSpec = tween(durationMillis = 200),
                                )
                            }
                        )
                    }
                }
                .build(),
            modifier = Modifier.padding(
                start = theme.spacing.controlPadding,
                top = theme.spacing.itemSpacing,
                end = theme.spacing.controlPadding,
            ),
            pagerState = pagerState,
            accessibility = PageControlAccessibilityBuilder()
                .apply {
                    // The control is kept important for accessibility, and both chevrons get
                    // spoken descriptions. With swiping disabled under TalkBack, these chevrons
                    // are how screen-reader users change pages.
                    setImportantForAccessibility(true)
                    setLeftChevronContentDescription(
                        StringLoader.getString(resId = ResourceIds2.previousPageDescription).text
                    )
                    setRightChevronContentDescription(
                        StringLoader.getString(resId = ResourceIds2.nextPageDescription).text
                    )
                }
                .build(),
        )
    }
}
