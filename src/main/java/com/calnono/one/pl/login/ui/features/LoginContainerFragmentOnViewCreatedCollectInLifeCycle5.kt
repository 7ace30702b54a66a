/*
 * Invokes the collector once for each Unit? emission while the owner's lifecycle is at least
 * STARTED.
 */
package com.calnono.one.pl.login.ui.features

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

suspend fun Flow<Unit?>.collectOnViewCreated(
	lifecycleOwner: LifecycleOwner,
	collector: suspend (value: Unit?) -> Unit,
) {
	// Emissions made while the owner is stopped are not queued for later, because the upstream is
	// cancelled below STARTED.
	flowWithLifecycle(lifecycle = lifecycleOwner.lifecycle).onEach(collector).collect()
}
