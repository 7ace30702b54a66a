/*
 * Builds one page of the loans carousel pager. For the page index it receives, it checks whether
 * that page is pagerState.currentPage and formats an accessibility description from the page's
 * position and the page count. It then draws LoanCarouselItemView for items[page], with a maximum
 * height converted from the pixel value held in carouselHeight.
 */
package com.calnono.one.loans.ui.feature.home.compose

import accessibility.hideFromAccessibility
import accessibility.testTagAndDescription
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import loans.ui.carousel.LoanCarouselItemView
import com.calnono.one.ui.compose.text.stringloader.StringLoader as ComposeStringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import loan.carousel.LoanCarouselItemCompose
import app.resources5.ResourceIds2

internal class LoansHomeViewJ(
    private val pagerState: PagerState,
    private val view: LoansHomeView,
    private val items: List<LoanCarouselItemCompose>,
    private val state: LoansHomeComposeViewModel.LoansHomeState,
    private val carouselHeight: MutableState<Int>
) {
    @Composable
    fun content(pagerScope: PagerScope, page: Int) {
        // Reads the pager's current page during composition, so the selection follows the pager
        // when it settles on a new page.
        val isSelected = pagerState.currentPage == page
        val pageCount = pagerState.pageCount
        // The three numeric replacements are the page count, the one-based page number and the
        // count again, so page 0 of 3 gives 3, 1 and 3.
        val description = ComposeStringLoader.getString(
            ResourceIds2.carouselItemDescription,
            arrayOf(
                StringReplacement.number().withInt(pageCount),
                StringReplacement.number().withInt(page + 1),
                StringReplacement.number().withInt(pageCount)
            )
        )

        // Only the selected page is exposed to accessibility services.
        Box(
            modifier = Modifier.then(
                if (isSelected) {
                    Modifier.testTagAndDescription(
                        "loansHome_loansCarouselItem",
                        description.toString()
                    )
                } else {
                    Modifier.hideFromAccessibility()
                }
            )
        ) {
            // items needs an entry for every page index, or items[page] throws. The height is
            // converted from pixels to dp, so 600 px at density 2.0 gives 300 dp. The inner view
            // is hidden from accessibility so that only the Box's description is announced.
            LoanCarouselItemView(
                modifier = Modifier.hideFromAccessibility(),
                cymeTo = view.cymeTo,
                item = items[page],
                isSelected = isSelected,
                loansConfig = view.loansConfig,
                carouselMaxHeight = Dp(carouselHeight.value / LocalDensity.current.density),
                amountColor = state.amountColor
            )
        }
    }
}
