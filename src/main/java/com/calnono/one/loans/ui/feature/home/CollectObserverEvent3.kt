/*
 * Lifecycle-aware collection: values reach action only while the owner is at least started. The
 * call returns when the flow completes.
 */
package com.calnono.one.loans.ui.feature.home

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

private suspend inline fun <T> Flow<T>.collectObserverEvent3(
	owner: LifecycleOwner,
	noinline action: suspend (value: T) -> Unit
) = flowWithLifecycle(owner.lifecycle).onEach(action).collect()
