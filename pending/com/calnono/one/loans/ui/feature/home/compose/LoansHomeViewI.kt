/*
 * Renders the header of one loan carousel item as a Compose column: the item's title above its
 * amount, drawn by FlameFigures, followed by an optional filters action link. Spacing and text
 * styles come from view.cymeTo, and the amount colour and the button's visibility come from the
 * screen state. Tapping the link asks the view to navigate to the loan filters destination.
 */
package com.calnono.one.loans.ui.feature.home.compose

import amounts.currencyStyleOf
import app.common.view.toFiguresModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.one.loans.domain.navigation.BriteVio
import figures.FlameFigures
import loan.carousel.LoanCarouselItemCompose

internal class LoansHomeViewI(
    private val state: LoansHomeComposeViewModel.LoansHomeState,
    private val view: LoansHomeView,
    private val item: LoanCarouselItemCompose
) {
    private fun openLoanFilters(view: LoansHomeView) {
        // Passes null as the second argument of onNavigate, so the navigation carries no extra
        // data.
        view.onNavigate(BriteVio.LOAN_FILTERS, null)
    }

    @Composable
    fun content(columnScope: ColumnScope) {
        Column {
            // The title is limited to 75% of the width the Column provides.
            Text(
                text = item.title.text,
                modifier = Modifier
                    .padding(top = view.cymeTo.spacing.small)
                    .fillMaxWidth(0.75f),
                style = view.cymeTo.textStyles.collapsedHeaderTitle(true)
            )
            FlameFigures(
                model = item.amount.toFiguresModel(),
                decoration = FiguresDecorationBuilder().apply {
                    // The currency style comes from the amount's own currency, so each item is
                    // formatted in its own currency while all items share state.amountColor.
                    setCurrencyStyle(currencyStyleOf(item.amount.currency))
                    setColor(state.amountColor)
                }.build()
            )
        }
        // The link is composed only when the state flag is set, and it sits after the Column
        // rather than inside it.
        if (state.showFiltersButton) {
            FlameActionLink(
                modifier = Modifier.padding(top = view.cymeTo.spacing.small),
                content = view.filtersActionLinkContent(),
                interaction = ActionLinkInteractionBuilder().apply {
                    onClick { openLoanFilters(view) }
                }.build(),
                accessibility = ActionLinkAccessibilityBuilder().apply {
                    // Gives the link a button role so accessibility services announce it as a
                    // button.
                    setButtonRole(true)
                }.build(),
                testTag = "loansHome_filtersButton"
            )
        }
    }
}
