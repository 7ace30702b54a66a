/*
 * Holds one category row for the filter list, keyed by key.
 */
package com.calnono.one.pl.globalhistory.ui.filters.bottomsheets.category

import search2.Searchable

data class FilterCategoryView(
    val key: String,
    val label: String,
    val icon: Int,
    val searchOccurrences: MutableList<Int>
) : Searchable {
    /**
     * Search matches against the label, so rows are found by their displayed text.
     */
    override val text: String
        get() = label
}
