/*
 * Suspends the caller until the flow completes, delivering values only while the owner's lifecycle
 * stays at least STARTED.
 */
package es.landatec.apps.mobile.features.garvalix.chevron

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun <T> Flow<T>.collectSwipeToRefresh(
    lifecycleOwner: LifecycleOwner,
    collector: suspend (T) -> Unit,
) = flowWithLifecycle(lifecycleOwner.lifecycle).collect { value -> collector(value) }
