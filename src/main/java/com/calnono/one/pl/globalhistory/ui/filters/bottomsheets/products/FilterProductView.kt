/*
 * Pairs one filter item with the searchOccurrences list that filterWithMatches returned for it.
 */
package com.calnono.one.pl.globalhistory.ui.filters.bottomsheets.products

import filter.items.FilterItem

data class FilterProductView(
    val content: FilterItem,
    val searchOccurrences: List<Int>
)
