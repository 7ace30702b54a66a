/*
 * Holds a filter list in a StateFlow that starts as an empty list. Half a second after
 * construction, on the looper of the constructing thread, the list grows by three appends in
 * order: a text filter, an income filter and a month-range date filter for 2023. Each append
 * builds a new list from the current value. Because the three writes happen together, a collector
 * may see only the final list.
 */
package feature.filters

import android.os.Handler
import androidx.lifecycle.ViewModel
import com.calnono.one.domain.feature.filter.DateFilter
import com.calnono.one.domain.feature.filter.ExpenseIncomeFilter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.dorrebex.android.toolkit.predicates.Filter
import filter.TextFilter
import injection.config.AppScope
import app.common.view.setYear
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.Calendar

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class FilterViewModel : ViewModel() {

    data class FilterState(
        val filters: List<Filter>? = null,
    )

    /**
     * The list starts empty rather than null because filterItems appends only when filters is
     * non-null.
     */
    private val state = MutableStateFlow(FilterState(ArrayList()))
    val filterStateFlow: StateFlow<FilterState> = state.asStateFlow()

    init {
        Handler().postDelayed({
            state.value = state.value.copy(filters = filterItems(TextFilter("texto de prueba")))
            state.value = state.value.copy(filters = filterItems(ExpenseIncomeFilter(ExpenseIncomeFilter.ExpenseIncome.INCOME)))
            state.value = state.value.copy(
                filters = filterItems(
                    DateFilter(
                        Calendar.getInstance().apply { setYear(2023) },
                        Calendar.getInstance().apply { setYear(2023) },
                        DateFilter.Range.MONTH,
                    ),
                ),
            )
        }, 500L)
    }

    /**
     * Returns null when the current filters are null. Otherwise it returns a new list with the
     * filter added at the end.
     */
    private fun filterItems(filter: Filter): List<Filter>? = state.value.filters?.plus(filter)?.toList()
}
