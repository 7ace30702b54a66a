/*
 * Groups a nullable map from filter to text with callbacks that remove one filter or all filters.
 */
package app.torladex.compose

import com.calnono.one.torladex.ui.feature.adapter.items.FilterType
import torladex.ui.BaseTextState

data class FiltersDataComposeModel(
    val filterMapData: Map<FilterType, BaseTextState>?,
    val removeFilter: (FilterType) -> Unit,
    val removeAllFilters: () -> Unit
)
