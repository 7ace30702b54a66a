/*
 * Shows a numbered page control for a carousel whose HorizontalPager is kept in the layout but
 * fully transparent, so the caller's PagerState is the only link between the control and the
 * visible pages. Chevron clicks first report the target page through onPageChange, then animate
 * that shared state in a coroutine. The counter text and its spoken description are both rebuilt
 * from the state's current page and page count on each recomposition. The two constants at the end
 * set the scroll animation length and the click debounce.
 */
package com.calnono.one.cards.ui.feature.home.cardproducthome.compose

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.pagecontrol.FlamePageControl
import com.calnono.flame.components.view.v2.pagecontrol.PageControlAccessibilityBuilder
import com.calnono.flame.components.view.v2.pagecontrol.PageControlDataBuilder
import com.calnono.flame.components.view.v2.pagecontrol.PageControlDecorationBuilder
import com.calnono.flame.components.view.v2.pagecontrol.PageControlInteractionBuilder
import com.calnono.flame.components.view.v2.pagecontrol.PageControlType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import kotlinx.coroutines.launch
import res.stringResource
import resources.CardStrings

@Composable
@ExperimentalFoundationApi
internal fun CardFlamePageCarousel(
    pagerState: PagerState,
    onPageChange: (Int) -> Unit
) {
    // This scope belongs to the composition, so chevron-triggered animations are cancelled if the
    // carousel leaves composition.
    val coroutineScope = rememberCoroutineScope()
    Column {
        // Alpha 0 hides the pager without removing it, so the pager stays composed with pagerState
        // while the user sees only the page control.
        Box(
            modifier = Modifier.alpha(0f)
        ) {
            HorizontalPager(
                state = pagerState
            ) {
                // Pages have no content; the pager is kept invisible and only drives the page control
            }
        }
        FlamePageControl(
            pageInfo = PageControlDataBuilder().apply {
                // The counter is one-based: with currentPage 0 and 5 pages it receives the numbers
                // 1 and 5.
                setPagerInfoText(
                    StringLoader.getString(
                        CardStrings.carousel_counter,
                        arrayOf(
                            StringReplacement.number().withInt(pagerState.currentPage + 1),
                            StringReplacement.number().withInt(pagerState.pageCount)
                        )
                    ).text
                )
            }.build(),
            decoration = PageControlDecorationBuilder().apply {
                setType(PageControlType.NUMBERS)
            }.build(),
            interaction = PageControlInteractionBuilder().apply {
                // The debounce window equals the 200 ms scroll animation length set by the
                // constants below.
                setCustomDebounceTimeMs(DEBOUNCE_TIME)
                setOnLeftChevronClick {
                    // The target index is taken from currentPage before the scroll starts, so the
                    // caller learns of the change first; on the first page this passes -1.
                    onPageChange(pagerState.currentPage - 1)
                    coroutineScope.launch {
                        // currentPage is read again when the coroutine runs, so the target is one
                        // page away from the state at that moment.
                        pagerState.animateScrollToPage(
                            page = pagerState.currentPage - 1,
                            animationSpec = tween(durationMillis = CAROUSEL_ANIMATION_DURATION)
                        )
                    }
                }
                setOnRightChevronClick {
                    // This mirrors the left chevron; on the last page the caller receives
                    // pageCount.
                    onPageChange(pagerState.currentPage + 1)
                    coroutineScope.launch {
                        pagerState.animateScrollToPage(
                            page = pagerState.currentPage + 1,
                            animationSpec = tween(durationMillis = CAROUSEL_ANIMATION_DURATION)
                        )
                    }
                }
            }.build(),
            state = pagerState,
            modifier = Modifier.padding(
                start = FlameConfigState.theme.spacing.m,
                end = FlameConfigState.theme.spacing.m,
                top = FlameConfigState.theme.spacing.s
            ),
            accessibility = PageControlAccessibilityBuilder().apply {
                setLeftChevronContentDescription(
                    stringResource(CardStrings.carousel_left_chevron_description)
                )
                setRightChevronContentDescription(
                    stringResource(CardStrings.carousel_right_chevron_description)
                )
                // This marks the control as important for accessibility, so screen readers
                // announce the chevrons and the position text.
                setImportantForAccessibility(true)
                // The spoken position uses the same one-based numbers as the visible counter, so
                // both agree for every page.
                setPagerInfoContentDescription(
                    StringLoader.getString(
                        CardStrings.carousel_counter_description,
                        arrayOf(
                            StringReplacement.number().withInt(pagerState.currentPage + 1),
                            StringReplacement.number().withInt(pagerState.pageCount)
                        )
                    ).text
                )
            }.build()
        )
    }
}
/**
 * This is the scroll duration in milliseconds for chevron-driven page changes.
 */
private const val CAROUSEL_ANIMATION_DURATION = 200
/**
 * This is the debounce window in milliseconds; it is a Long to match the type
 * setCustomDebounceTimeMs takes.
 */
private const val DEBOUNCE_TIME = 200L
