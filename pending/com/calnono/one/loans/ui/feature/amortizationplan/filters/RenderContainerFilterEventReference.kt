/*
 * Wraps the fragment's filter-event renderer in an object, so callers can invoke it like a suspend
 * function that takes the event.
 */
package com.calnono.one.loans.ui.feature.amortizationplan.filters

import com.calnono.one.loans.ui.feature.amortizationplan.SelraZoPlanFilterViewModel

private class RenderContainerFilterEventReference(
    private val fragment: AmortizationPlanFiltersFragment
) {
    suspend operator fun invoke(event: SelraZoPlanFilterViewModel.FilterEvent) {
        fragment.renderContainerFilterEvent(event)
    }
}
