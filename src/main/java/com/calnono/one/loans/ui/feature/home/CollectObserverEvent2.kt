/*
 * Suspends while collecting the flow, with the owner's lifecycle gating collection. Below STARTED
 * the upstream is cancelled, and on returning it is collected again from the start.
 */
package com.calnono.one.loans.ui.feature.home

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

private suspend inline fun <T> Flow<T>.collectObserverEvent2(
	owner: LifecycleOwner,
	noinline action: suspend (value: T) -> Unit
) = flowWithLifecycle(owner.lifecycle).onEach(action).collect()
