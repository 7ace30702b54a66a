/*
 * Runs action on each emitted value only while the owner is started. Collection is cancelled when
 * the lifecycle drops below that state and restarts when it comes back.
 */
package com.calnono.one.loans.ui.feature.home

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

private suspend inline fun <T> Flow<T>.collectObserverEvent1(
	owner: LifecycleOwner,
	noinline action: suspend (value: T) -> Unit
) = flowWithLifecycle(owner.lifecycle).onEach(action).collect()
