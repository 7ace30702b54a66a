/*
 * Renders the filter sample screen from a view model held at file level. It collects the view
 * model's state with lifecycle awareness and, once the filter list is non-null, passes it as
 * varargs with the month names to AllFilters inside a Column. Applying filters shows a long toast
 * with the start and end dates of the first DateFilter in the applied list.
 */
package feature.filters

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.date.formatDate
import app.datefilter.getMonthNames
import com.calnono.one.domain.feature.filter.DateFilter
import com.dorrebex.android.toolkit.predicates.Filter
import app.allfilters.AllFilters

/**
 * Built once by a direct constructor call, so its state is shared by every composition of this
 * screen for as long as the process lives.
 */
private var viewModel = FilterViewModel()

@Composable
fun AllFiltersSamples() {
    val context = LocalContext.current
    val filterState by viewModel.filterStateFlow.collectAsStateWithLifecycle()

    // Nothing is drawn while filters is null, but an empty list still draws AllFilters.
    filterState.filters?.let {
        Column(modifier = Modifier.background(color = Color.b.h())) {
            val filters = it.toTypedArray()
            val monthNames = getMonthNames()
            // Keyed on context, so the same callback is reused across recompositions and rebuilt
            // only when the context changes.
            val onApplyCallback: (List<Filter>) -> Unit = remember(context) {
                {
                    showDateToast(context, it)
                }
            }
            AllFilters(
                filters = *filters,
                monthsName = monthNames,
                onApplyCallback = onApplyCallback,
            )
        }
    }
}

private fun showDateToast(context: Context, list: List<Filter>) {
        (list.firstOrNull { it is DateFilter } as? DateFilter).also {
            // Each date is formatted on its own. When the list holds no DateFilter, both dates
            // read "null".
            Toast.makeText(context, "startDate: ${it?.from?.time?.formatDate() ?: "null"} endDate: ${it?.to?.time?.formatDate() ?: "null"}", Toast.LENGTH_LONG).show()
        }
}
