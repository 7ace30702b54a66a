/*
 * Immutable snapshot the products sheet renders: the visible rows, the selection mode, the trimmed
 * search length and whether the check-all and uncheck-all actions show.
 */
package com.calnono.one.pl.globalhistory.ui.filters.bottomsheets.products

data class FilterProductViewState(
    val list: List<FilterProductView>,
    val multipleSelection: Boolean,
    val searchTextLength: Int,
    val checkAllVisible: Boolean,
    val uncheckAllVisible: Boolean
) {
    companion object {
        /**
         * Initial state before setItems: no rows, multiple selection on and both bulk actions
         * hidden.
         */
        val EMPTY = FilterProductViewState(
            list = mutableListOf(),
            multipleSelection = true,
            searchTextLength = 0,
            checkAllVisible = false,
            uncheckAllVisible = false
        )
    }
}
