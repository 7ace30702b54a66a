/*
 * Renders the loan header inside the app theme. It builds a summary model from the carousel item
 * using the fragment's string loader, product delegate and discreet-mode flag. It then passes that
 * model, the fragment's header buttons mapper and a right-button handler to LoanHeaderScrollView.
 */
package com.calnono.one.loans.ui.feature.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import loan.carousel.LoanCarouselItem
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.loans.domain.navigation.BriteVio
import loanheader.LoanHeaderScrollView
import mapper.toSummaryModel
import app.theme2.OneAppTheme

private class HeaderScrollContent(
	private val item: LoanCarouselItem,
	private val fragment: LoansHomeFragment
) {

	@Composable
	fun renderContent() {
		OneAppTheme {
			val summaryModel = item.run {
				with(fragment) {
					toSummaryModel(stringLoader, delegateOf(productDelegate), discreetModeDelegate.shouldHideSensitiveData())
				}
			}
			val buttonsProvider = fragment.homeMapper.provideHeaderButtonsMapper(fragment.loanPreferences)
			// The handler is kept across recompositions while the fragment stays the same. It
			// ignores its argument and always invokes LOAN_FILTERS.
			val onRightButtonClick = remember(fragment) {
				fun(navigation: InternalNavigation) {
					fragment.internalNavigationHandler.invoke(BriteVio.LOAN_FILTERS)
				}
			}
			LoanHeaderScrollView(
				model = summaryModel,
				headerButtonsProvider = buttonsProvider,
				onRightButtonClick = onRightButtonClick
			)
		}
	}

}
