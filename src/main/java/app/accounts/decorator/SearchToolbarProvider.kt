/*
 * Declares the set of header toolbars for account screens as providers of the product header
 * buttons type, which is imported under an alias. Six getters have no default. getEmptyToolbar
 * returns an empty anonymous provider. Each parameterised variant ignores its Boolean and forwards
 * to one of the plain getters.
 */
package app.accounts.decorator

import app.common.kotlin.ApiMarker
import product.header.HeaderButtonsProvider as OneProductHeaderButtonsProvider

interface SearchToolbarProvider {
    @ApiMarker fun getFilterToolbar(): OneProductHeaderButtonsProvider
    @ApiMarker fun getSearchOnlyToolbar(): OneProductHeaderButtonsProvider
    @ApiMarker fun getSearchToolbar(): OneProductHeaderButtonsProvider
    @ApiMarker fun getPrimaryToolbar(): OneProductHeaderButtonsProvider
    @ApiMarker fun getSecondaryToolbar(): OneProductHeaderButtonsProvider
    @ApiMarker fun getTransactionToolbar(): OneProductHeaderButtonsProvider
    @ApiMarker fun getEmptyToolbar(): OneProductHeaderButtonsProvider = object : OneProductHeaderButtonsProvider {}

    /**
     * Has no default, so every implementation decides how the applied flag maps to its result.
     */
    fun isFilterApplied(isApplied: Boolean): Boolean

    /**
     * showSearch is ignored by default. Detail maps to filter, search button to search-only,
     * compact to search, title to primary, back to secondary, action to transaction and extra to
     * empty.
     */
    fun getDetailToolbar(showSearch: Boolean): OneProductHeaderButtonsProvider = getFilterToolbar()

    fun getSearchButtonToolbar(showSearchButton: Boolean): OneProductHeaderButtonsProvider = getSearchOnlyToolbar()

    fun getCompactToolbar(showSearch: Boolean): OneProductHeaderButtonsProvider = getSearchToolbar()

    fun getTitleToolbar(showSearch: Boolean): OneProductHeaderButtonsProvider = getPrimaryToolbar()

    fun getBackToolbar(showSearch: Boolean): OneProductHeaderButtonsProvider = getSecondaryToolbar()

    fun getActionToolbar(showSearch: Boolean): OneProductHeaderButtonsProvider = getTransactionToolbar()

    fun getExtraToolbar(showSearch: Boolean): OneProductHeaderButtonsProvider = getEmptyToolbar()
}
