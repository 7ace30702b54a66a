/*
 * Renders the amortization plan screen body by delegating entirely to the fragment's chart bar
 * entry renderer.
 */
package com.calnono.one.loans.ui.feature.amortizationplan

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.ScreenContent(fragment: AmortizationPlanFragment) {
    fragment.renderChartBarEntry()
}
