/*
 * Describes what the category filter sheet renders: its rows, the selected key and the length of
 * the current search text.
 */
package com.calnono.one.pl.globalhistory.ui.filters.bottomsheets.category

data class FilterCategoryViewState(
    val list: List<FilterCategoryView>,
    val selectedKey: String?,
    val searchTextLength: Int
) {
    companion object {
        /**
         * One shared instance backs getEmpty, with no rows, no selection and a search length of
         * zero.
         */
        private val EMPTY = FilterCategoryViewState(
            list = ArrayList(),
            selectedKey = null,
            searchTextLength = 0
        )

        fun getEmpty(): FilterCategoryViewState = EMPTY
    }
}
