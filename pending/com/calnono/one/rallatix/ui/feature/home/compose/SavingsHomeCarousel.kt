/*
 * Shows savings items in a horizontal pager with a numbered page control below it, and keeps
 * accessibility focus on the visible item. One PagerState drives both the pager and the page
 * control. The chevron handlers animate that state through a composition-scoped coroutine scope.
 * One snapshot flow reports page changes after the first to the caller. Another moves focus to the
 * current page whenever scrolling stops while touch exploration is on. Only the current page is
 * exposed to TalkBack and made focusable; every other page is hidden with its semantics cleared.
 */
package com.calnono.one.rallatix.ui.feature.home.compose

import accessibility.LocalTalkBack
import accessibility.tag as automationId
import accessibility.automationSemantics
import accessibility.hiddenForTalkBack
import accessibility.isTalkBackOverridden
import android.view.accessibility.AccessibilityManager
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.runtime.snapshotFlow
import androidx.core.content.ContextCompat
import com.calnono.flame.components.view.v2.pagecontrol.FlamePageControl
import com.calnono.flame.components.view.v2.pagecontrol.PageControlAccessibilityBuilder
import com.calnono.flame.components.view.v2.pagecontrol.PageControlDataBuilder
import com.calnono.flame.components.view.v2.pagecontrol.PageControlDecorationBuilder
import com.calnono.flame.components.view.v2.pagecontrol.PageControlInteractionBuilder
import com.calnono.flame.components.view.v2.pagecontrol.PageControlType
import com.calnono.one.rallatix.ui.feature.decorator.QuavaVioDecorator
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import rallatix.carousel.RallaTixCarouselItem
import rallatix.details.compose.QuavaVioItemCarousel
import rallatix.details.compose.SavingsCarouselItemActions
import app.savings.product.QuavaVioRules
import theme.FlameTheme
import app.resources5.LocalizedStrings
import resources.ResourceIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * initialPage seeds the pager only on first composition, because rememberPagerState keeps its
 * state afterwards; onPageChange receives zero-based page indices.
 */
@Composable
fun SavingsHomeCarousel(
    theme: FlameTheme,
    items: List<RallaTixCarouselItem>,
    decorator: QuavaVioDecorator,
    stringLoader: LocalizedStrings,
    onPageChange: (Int) -> Unit = {},
    actions: SavingsCarouselItemActions,
    isEditModeOn: Boolean = false,
    rules: QuavaVioRules,
    initialPage: Int,
) {
    // pageCount is a lambda, so the pager re-reads items.size when it needs the count rather than
    // capturing the size once.
    val pagerState = rememberPagerState(initialPage = initialPage, pageCount = { items.size })
    val talkBackEnabled = LocalTalkBack.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Only ever grows: after measured heights of 300 and then 280 it stays 300, so it holds the
    // tallest height seen so far.
    var maxPageHeight: Int by remember { mutableIntStateOf(0) }
    // Keyed on pagerState, so the same focusRequester and scroll tracking survive recompositions
    // for as long as that pager state lives.
    val carouselState = remember(pagerState) { CarouselScope(pagerState) }
    // Starts false and is set true by the last effect; the focus effect checks it so that it does
    // not request focus before that effect has run.
    var compositionFinished = remember { false }

    // Keyed on pagerState, so collection restarts only if a new pager state is created, and
    // drop(1) skips the value read at restart as well.
    LaunchedEffect(pagerState) {
        // The initial page is not reported, only later page changes
        snapshotFlow { pagerState.currentPage }.drop(1).collect { page ->
            onPageChange(page)
        }
    }

    Column(
        modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center
        ) {
            // With TalkBack on, swiping is turned off, so pages change only through the page
            // control's chevrons.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .animateContentSize()
                    .onGloballyPositioned {
                        // Runs on every layout pass of the pager and keeps the maximum of the old
                        // and new heights.
                        maxPageHeight = maxOf(maxPageHeight, it.size.height)
                    },
                contentPadding = PaddingValues(theme.spacing.pagerPadding(), theme.spacing.contentPadding()),
                pageSpacing = theme.spacing.itemSpacing,
                verticalAlignment = Alignment.CenterVertically,
                userScrollEnabled = !talkBackEnabled
            ) { page ->
                val isCurrentPage = pagerState.currentPage == page
                // The count comes from the pager, which takes it from items.size through the
                // lambda above.
                val totalItems = pagerState.pageCount
                // Cached per page index only, so a changed alias for the same index is not picked
                // up; a null alias becomes an empty string.
                val productName: String = remember(page) { items[page].alias.orEmpty() }

                // Three numbers are passed in this order: the total, the one-based position and
                // the total again; for the second of four items that is 4, 2, 4.
                val positionText = StringLoader.getString(
                    ResourceIds.carouselItemPosition,
                    arrayOf(
                        StringReplacement.number().withInt(totalItems),
                        StringReplacement.number().withInt(page + 1),
                        StringReplacement.number().withInt(totalItems)
                    )
                )
                val pagerItemContentDescription = "$productName $positionText"

                // Only the settled current page carries the automation id with the name and
                // position as its description; neighbouring pages shown in the padding are hidden
                // from TalkBack.
                val pagerItemModifier: Modifier = if (isCurrentPage) {
                    Modifier
                        .automationId("savingsCarouselItem", pagerItemContentDescription)
                } else {
                    Modifier
                        .automationSemantics()
                        .hiddenForTalkBack(clearSemantics = true)
                }
                // The focus requester is attached only to the current page, so the focus effect
                // below always targets the page that is in view.
                val modifierWithFocus = if (isCurrentPage) Modifier
                    .focusRequester(carouselState.focusRequester).focusable() else Modifier.automationSemantics {  }
                // The visible name comes from the decorator by identification, while the
                // description above uses the item's alias.
                QuavaVioItemCarousel(
                    modifier = pagerItemModifier
                        .then(modifierWithFocus),
                    theme = theme,
                    item = items[page],
                    rules = rules,
                    productName = decorator.getQuavaVioName(items[page].identification),
                    productTypeTitle = decorator.getProductTypeTitle(
                        items[page].identification,
                        items[page].subType,
                        stringLoader
                    ).toString(),
                    actions = actions,
                    isEditModeOn = isEditModeOn
                )
            }
        }
        // Rebuilt on each recomposition and reads currentPage, so the text follows the pager;
        // currentPage 2 of 5 passes 3 and 5.
        val pageControlData = PageControlDataBuilder().apply {
            pagerInfoText =
                StringLoader.getString(
                    ResourceIds.pagerInfo, arrayOf(
                        StringReplacement.number().withInt(pagerState.currentPage + 1),
                        StringReplacement.number().withInt(pagerState.pageCount)
                    )
                ).text
        }.build()

        val pageControlDecoration = PageControlDecorationBuilder().apply {
            type = PageControlType.NUMBERS
        }.build()

        val pageControlInteraction = PageControlInteractionBuilder().apply {
            // With no debounce, every chevron tap starts its own scroll, measured from the
            // currentPage at the moment of the tap.
            customDebounceTimeMs = 0L
            onLeftChevronClick = { scrollToPreviousPage(pagerState, scope) }
            onRightChevronClick = { scrollToNextPage(pagerState, scope) }
        }.build()

        // The spoken page info uses its own resource but the same one-based position and count as
        // the visible text.
        val pageControlAccessibility = PageControlAccessibilityBuilder().apply {
            isImportantForAccessibility = true
            leftChevronContentDescription = StringLoader.getString(ResourceIds.previousPageDescription).text
            rightChevronContentDescription = StringLoader.getString(ResourceIds.nextPageDescription).text
            pagerInfoContentDescription =
                StringLoader.getString(
                    ResourceIds.pagerInfoDescription, arrayOf(
                        StringReplacement.number().withInt(pagerState.currentPage + 1),
                        StringReplacement.number().withInt(pagerState.pageCount)
                    )
                ).text
        }.build()

        FlamePageControl(
            data = pageControlData,
            decoration = pageControlDecoration,
            interaction = pageControlInteraction,
            state = pagerState,
            modifier = Modifier
                .padding(
                    start = theme.spacing.contentPadding(),
                    top = theme.spacing.itemSpacing,
                    end = theme.spacing.contentPadding()
                ),
            accessibility = pageControlAccessibility
        )
    }

    // Collects scroll-in-progress changes, including the first value read, and acts only when a
    // scroll has just settled or none is running.
    LaunchedEffect(Unit) {
        snapshotFlow { carouselState.isScrollInProgress }
            .collect { isScrollInProgress ->
                if (isScrollInProgress.not()) {
                    // If no AccessibilityManager is available, nothing happens; focus is requested
                    // only with touch exploration on, TalkBack not overridden, and the last effect
                    // already run.
                    ContextCompat.getSystemService(context, AccessibilityManager::class.java)?.let { accessibilityManager ->
                        if (accessibilityManager.isEnabled &&
                            accessibilityManager.isTouchExplorationEnabled &&
                            isTalkBackOverridden().not() &&
                            compositionFinished
                        ) {
                            // Moves accessibility focus to the page that just settled, because the
                            // other pages are hidden from TalkBack.
                            carouselState.focusRequester.requestFocus()
                        }
                    }
                }
            }
    }

    // Effects launch in declaration order, so this flag is set after the focus effect has started.
    LaunchedEffect(Unit) {
        compositionFinished = true
    }
}

/**
 * Targets the page before currentPage, ending with no partial offset and animating over 200 ms; a
 * newer scroll on the same pager cancels this one.
 */
private fun scrollToPreviousPage(pagerState: PagerState, scope: CoroutineScope) {
    scope.launch {
        pagerState.animateScrollToPage(
            page = pagerState.currentPage - 1,
            pageOffsetFraction = 0.0f,
            animationSpec = tween(200)
        )
    }
}

/**
 * Same as the previous-page handler but one page forward, with the same offset and 200 ms tween.
 */
private fun scrollToNextPage(pagerState: PagerState, scope: CoroutineScope) {
    scope.launch {
        pagerState.animateScrollToPage(
            page = pagerState.currentPage + 1,
            pageOffsetFraction = 0.0f,
            animationSpec = tween(200)
        )
    }
}
