/*
 * Passes nullable Boolean values, null included, to the collector only while the owner's lifecycle
 * is at least STARTED.
 */
package com.calnono.one.pl.login.ui.features

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

suspend fun Flow<Boolean?>.collectOnViewCreated(
	lifecycleOwner: LifecycleOwner,
	collector: suspend (value: Boolean?) -> Unit,
) {
	// Exceptions thrown by the collector propagate out of this call to the caller.
	flowWithLifecycle(lifecycle = lifecycleOwner.lifecycle).onEach(collector).collect()
}
