/*
 * Builds the tax-authority name search screen in Compose. CylaRelNames is the public entry point
 * and passes its arguments to the private content composable. That composable hands loading,
 * title, search text and the empty message to TaxSearchScreenLayout, then fills the layout's lazy
 * list through accounts. The list shows recent accounts first, then the filtered full list. Both
 * sections read the selected account from the same view state.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.names

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calnono.one.pl.sendmoney.domain.model.selveria.ExternalTaxAccountModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.TaxSearchContentItem
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.TaxSearchScreenLayout
import resources.R
import sendmoney.selveria.state.CylaRelNamesViewState

@Composable
private fun CylaRelNamesContent(
    viewState: CylaRelNamesViewState,
    onSearchChanged: (String) -> Unit,
    onItemClicked: (ExternalTaxAccountModel, Boolean) -> Unit
) {
    TaxSearchScreenLayout(
        isLoading = viewState.isLoading,
        title = stringResource(R.string.tax_authority_names_screen_title),
        testTag = "[TAX_TRANSFER] Search field",
        searchFilter = viewState.searchFilter,
        onSearchChanged = onSearchChanged,
        hasResults = viewState.hasAnyResults,
        emptyText = stringResource(R.string.sendmoney_tax_transfer_search_no_results_message)
    ) {
        accounts(viewState, onItemClicked)
    }
}

// Items from the recents section report true to onItemClicked, items from the full list report false.
private fun LazyListScope.accounts(
    viewState: CylaRelNamesViewState,
    onItemClicked: (ExternalTaxAccountModel, Boolean) -> Unit
) {
    // The recents subheader is added only when recent accounts exist, but the full-list subheader
    // below is always added, even when filteredAccounts is empty.
    if (viewState.recentAccounts.isNotEmpty()) {
        item { TaxSearchSubheader(R.string.tax_transfer_search_label_recents) }
    }
    // Each row's key is the model's toString() result, so rows are identified by their string
    // form.
    items(
        viewState.recentAccounts,
        key = { it.toString() },
        contentType = { it }
    ) {
        // A row is highlighted when it equals selectedAccount, so an account listed in both
        // sections is highlighted in both.
        TaxSearchContentItem(title = it.name, isSelected = it == viewState.selectedAccount) {
            onItemClicked(it, true)
        }
    }

    item { TaxSearchSubheader(R.string.tax_transfer_search_label_full_list) }
    items(
        viewState.filteredAccounts,
        key = { it.toString() },
        contentType = { it }
    ) {
        TaxSearchContentItem(title = it.name, isSelected = it == viewState.selectedAccount) {
            onItemClicked(it, false)
        }
    }
}

/**
 * Passes every argument unchanged to the private content composable.
 */
@Composable
fun CylaRelNames(
    viewState: CylaRelNamesViewState,
    onSearchChanged: (String) -> Unit,
    onItemClicked: (ExternalTaxAccountModel, Boolean) -> Unit
) {
    CylaRelNamesContent(viewState, onSearchChanged, onItemClicked)
}
