/*
 * Collects the flow only while the owner's lifecycle is at least STARTED, and discards the values.
 * It suspends until the flow completes or the caller is cancelled.
 */
package com.calnono.one.loans.ui.feature.amortizationplan.filters

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

suspend fun observeInLifecycle(
    flow: Flow<*>,
    lifecycleOwner: LifecycleOwner
) {
    flow.flowWithLifecycle(
        lifecycle = lifecycleOwner.lifecycle,
    )
        .collect()
}
