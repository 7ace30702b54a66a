/*
 * Ignores repeated clicks that arrive within intervalMs of the last accepted one. It removes the
 * current filter through the fragment's filters view model.
 */
package com.calnono.one.loans.ui.feature.amortizationplan.filters

import android.os.SystemClock
import app.util.android.TimestampHolder

/**
 * Acción de clic que evita ejecuciones duplicadas dentro de un intervalo.
 */
class ThrottledClickAction(
    private val intervalMs: Long,
    private val filters: AmortizationPlanFiltersViewModel.FiltersData?,
    private val fragment: AmortizationPlanFiltersFragment
) : () -> Unit {
    override fun invoke() {
        // The last accepted time is shared through TimestampHolder. With a 500 ms interval, a last
        // click at 1000 and a new one at 1400, the difference is 400, so the new click is ignored.
        if (SystemClock.elapsedRealtime() - TimestampHolder.timestamp > intervalMs) {
            TimestampHolder.timestamp = SystemClock.elapsedRealtime()
            // The timestamp is updated before this check, so a click with no filter still starts a
            // new interval.
            val currentFilter = filters?.filter ?: return
            fragment.resolveFiltersViewModel().removeFilter(currentFilter)
        }
    }
}
