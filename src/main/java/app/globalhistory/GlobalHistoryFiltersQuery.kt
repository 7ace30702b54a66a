/*
 * Holds the history filters a user has picked and orders two such selections by comparing their
 * criteria one after another. The search text takes no part in that order.
 */
package app.globalhistory

import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryFilterType
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryRequestState

/**
 * Products and categories each become a Boolean measured against other, so other's own value is
 * always true. A query missing any of other's products therefore sorts first. A null amount bound
 * sorts before a set one.
 */
data class GlobalHistoryFiltersQuery(
    val selectedProducts: List<GlobalHistoryFilterProduct>,
    val selectedPeriod: GlobalHistoryFilterPeriod,
    val selectedAmount: GlobalHistoryFilterAmount?,
    val selectedState: GlobalHistoryRequestState,
    val selectedCategories: Map<String, String>,
    val selectedType: GlobalHistoryFilterType,
    val searchQuery: String?
) : Comparable<GlobalHistoryFiltersQuery> {

    // Compares the filter criteria in order; the first one that differs decides.
    override fun compareTo(other: GlobalHistoryFiltersQuery): Int =
        compareValuesBy(
            this,
            other,
            { it.selectedProducts.containsAll(other.selectedProducts) },
            { it.selectedPeriod.periodType },
            { it.selectedAmount?.amountFrom },
            { it.selectedAmount?.amountTo },
            { it.selectedState },
            { it.selectedCategories == other.selectedCategories },
            { it.selectedType }
        )
}
