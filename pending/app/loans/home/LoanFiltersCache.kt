/*
 * Defines the header button configuration for loan filters, pairing its label, icon and test tag
 * with the LOAN_FILTERS navigation action.
 */
package app.loans.home

import com.calnono.one.loans.domain.navigation.BriteVio
import com.calnono.one.loans.ui.automatictest.AutomaticTestIds
import product.header.OneProductHeaderButtonConfiguration

val filters =
    OneProductHeaderButtonConfiguration(
        buttonText = R.string.loans_scrolling_header_right_button_first,
        buttonIcon = R.drawable.ic_filters,
        cardAction = BriteVio.LOAN_FILTERS,
        buttonTestTag = AutomaticTestIds.ListViewIds.ProdFiltersButton.id
    )
