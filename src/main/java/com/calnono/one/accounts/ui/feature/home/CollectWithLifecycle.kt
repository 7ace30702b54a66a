/*
 * Collects the flow and discards its values while the owner's lifecycle is at least started. It
 * suspends until the flow completes.
 */
package com.calnono.one.accounts.ui.feature.home

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

internal suspend fun <T> Flow<T>.collectWithLifecycle(
    lifecycleOwner: LifecycleOwner
) {
    flowWithLifecycle(lifecycleOwner.lifecycle).collect()
}
