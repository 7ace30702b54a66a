/*
 * Renders the tax symbol search screen from a TaxSymbolsViewState and two callbacks. The public
 * showTaxSymbols passes everything to a private content composable. That composable gives the
 * shared search layout its loading flag, filter text, hint visibility and localized strings.
 * Inside the layout's list scope it adds one header item and then one row per symbol. Nothing is
 * stored here: each row's selected look is recomputed from the state, and clicks and filter edits
 * go straight back to the caller's callbacks.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.symbols

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.resources.ResourceIds
import app.strings.StringResolver
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.TaxSearchContentItem
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.TaxSearchContentItemLabel
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.TaxSearchScreenLayout
import tax.symbols.TaxSymbol
import tax.symbols.TaxSymbolsViewState

@Composable
private fun TaxSymbolsContent(viewState: TaxSymbolsViewState, onSearchFilterChanged: (String) -> Unit, onSymbolItemClicked: (TaxSymbol) -> Unit) {
    TaxSearchScreenLayout(
        isLoading = viewState.isLoading,
        filterLabel = StringResolver.resolve(ResourceIds.taxSymbolsFilterLabel),
        accessibilitySearchFieldLabel = "[TAX_TRANSFER] Search field",
        searchFilter = viewState.searchFilter,
        onSearchFilterChanged = onSearchFilterChanged,
        showHint = viewState.hasSearchableContent,
        hint = StringResolver.resolve(ResourceIds.taxSymbolsHint),
    ) {
        // The trailing lambda's receiver is handed over as the LazyListScope, so the rows are
        // added to the list that the search layout owns.
        symbolItems(viewState, onSymbolItemClicked, this)
    }
}

/**
 * Adds items in a fixed order: the header first, then the symbols. With an empty symbol list, only
 * the header is shown.
 */
private fun symbolItems(viewState: TaxSymbolsViewState, onSymbolItemClicked: (TaxSymbol) -> Unit, scope: LazyListScope) {
    scope.item {
        TaxSearchContentItemLabel(StringResolver.resolve(ResourceIds.taxSymbolsListHeader))
    }
    with(viewState.symbols) {
        // Keys come from each symbol's toString(), so every symbol in the list needs a distinct
        // string form, because Compose lazy lists reject duplicate keys. The content type is the
        // symbol itself. Indices run from 0 until size.
        scope.items(size, key = { index -> get(index).toString() }, contentType = { index -> get(index) }) { index ->
            val symbol = get(index)
            TaxSearchContentItem(
                label = symbol.label,
                isSelected = symbol == viewState.selectedSymbol,
            ) {
                // The click lambda captures this row's symbol, so the callback gets the tapped
                // item and not an index.
                onSymbolItemClicked(symbol)
            }
        }
    }
}
/**
 * Public entry point that passes its arguments unchanged to the private content composable.
 */
@Composable
fun showTaxSymbols(viewState: TaxSymbolsViewState, onSearchFilterChanged: (String) -> Unit, onSymbolItemClicked: (TaxSymbol) -> Unit) {
    TaxSymbolsContent(viewState, onSearchFilterChanged, onSymbolItemClicked)
}
