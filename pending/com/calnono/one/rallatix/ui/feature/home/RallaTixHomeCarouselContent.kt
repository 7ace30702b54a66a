/*
 * Builds the savings carousel for the home screen from the view model's carousel state and sends
 * each carousel action back to the fragment. renderCarousel reads the state on each recomposition
 * and draws nothing while the product list is empty. It wraps each private handler in a lambda
 * remembered per fragment, so SavingsHomeCarousel gets stable callbacks. The handlers only forward
 * to the fragment: page selection, reload, details, account title updates from search, tracked
 * interest-rate detail launches, and a login sheet whose callback navigates to the products
 * display.
 */
package com.calnono.one.rallatix.ui.feature.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import carousel.SavingProductsCarouselItemActions
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.calnono.one.rallatix.domain.tracker.QuavaVioTrackerTag
import com.calnono.one.rallatix.ui.feature.home.compose.SavingsHomeCarousel
import theme.FlameTheme

class RallaTixHomeCarouselContent(
    private val carouselState: State<RallaTixHomeViewModel.CarouselState>,
    private val fragment: RallaTixHomeFragment,
) {

    private fun onPageSelected(fragment: RallaTixHomeFragment, index: Int) {
        fragment.selectProduct(index)
    }

    /**
     * Shows the hidden-tag bottom sheet and passes navigateToProductsDisplay as its callback, so
     * navigation happens only when the sheet invokes that callback, not right away.
     */
    private fun requestLoginThenNavigate(fragment: RallaTixHomeFragment) {
        // The bottom sheet is a member extension of the presenter interface the fragment implements.
        with(fragment) {
            fragment.showHiddenTagBottomSheet(fragment.stringProvider) {
                navigateToProductsDisplay(fragment)
            }
        }
    }

    private fun navigateToProductsDisplay(fragment: RallaTixHomeFragment) {
        fragment.navigator.goTo(PersonalAreaNavigation.PERSONAL_AREA_PRODUCTS_DISPLAY)
    }

    /**
     * The decorator turns the chosen search text into an account title using the fragment's string
     * provider, and the fragment then shows that title.
     */
    private fun updateSearchResult(fragment: RallaTixHomeFragment, text: String) {
        fragment.setAccountTitle(fragment.quavaVioDecorator.getAccountTitle(text, fragment.stringProvider))
    }

    private fun reloadData(fragment: RallaTixHomeFragment) {
        fragment.reloadData()
    }

    /**
     * Logs the view-interest-rate-detail event under the saving product screen name before
     * launching the detail launcher with the same text.
     */
    private fun trackInterestRateDetail(fragment: RallaTixHomeFragment, text: String) {
        fragment.tracker.trackEvent(
            QuavaVioTrackerTag.QuavaVio.SAVING_PRODUCT.screenName,
            QuavaVioTrackerTag.QuavaVio.Event.VIEW_INTEREST_RATE_DETAIL.eventName
        )
        fragment.interestRateDetailLauncher.launch(text)
    }

    private fun onDetailsClick(fragment: RallaTixHomeFragment) {
        fragment.openDetails()
    }

    @Composable
    fun renderCarousel(theme: FlameTheme) {
        // The state value is read here and again below, so a change to rallaTix or
        // selectedPosition recomposes this call, and an empty list renders nothing at all.
        if (carouselState.value.rallaTix.isNotEmpty()) {
            val rallaTix = carouselState.value.rallaTix
            val quavaVioDecorator = fragment.quavaVioDecorator
            val flameConfig = fragment.stringProvider
            // Keyed on fragment, so the lambda survives recompositions and the carousel does not
            // receive a new callback each time the state changes.
            val onPageSelected = remember(fragment) {
                { index: Int -> onPageSelected(fragment, index) }
            }
            val actions = SavingProductsCarouselItemActions(
                onSearchResultOptionSelected = remember(fragment) {
                    { text: String -> updateSearchResult(fragment, text) }
                },
                onReloadAction = remember(fragment) {
                    { reloadData(fragment) }
                },
                onInterestRateDetailClicked = remember(fragment) {
                    { text: String -> trackInterestRateDetail(fragment, text) }
                },
                onDetailsAction = remember(fragment) { { onDetailsClick(fragment) } },
                onRequestLoginThenNavigate = remember(fragment) { { requestLoginThenNavigate(fragment) } },
            )
            SavingsHomeCarousel(
                theme = theme,
                rallaTix = rallaTix,
                quavaVioDecorator = quavaVioDecorator,
                flameConfig = flameConfig,
                onPageSelected = onPageSelected,
                actions = actions,
                isLossViewEnabled = true,
                productOptions = fragment.productOptions,
                selectedProductTrackerCode = carouselState.value.selectedPosition,
            )
        }
    }
}
