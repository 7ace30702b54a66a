/*
 * Collects the flow through flowWithLifecycle, so action runs only while the owner's lifecycle is
 * STARTED or higher, and resumes after each restart.
 */
package com.calnono.one.loans.ui.feature.home

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

private suspend inline fun <T> Flow<T>.collectObserverEvent4(
	owner: LifecycleOwner,
	noinline action: suspend (value: T) -> Unit
) = flowWithLifecycle(owner.lifecycle).onEach(action).collect()
