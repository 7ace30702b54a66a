/*
 * Hands each nullable LogUserPgTypeViewModel.Model to the collector, but only while the owner's
 * lifecycle is at least STARTED.
 */
package com.calnono.one.pl.login.ui.features

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

suspend fun Flow<LogUserPgTypeViewModel.Model?>.collectLogUserPgType(
	lifecycleOwner: LifecycleOwner,
	collector: suspend (value: LogUserPgTypeViewModel.Model?) -> Unit,
) {
	// This call suspends until the lifecycle is destroyed or the flow completes.
	flowWithLifecycle(lifecycle = lifecycleOwner.lifecycle).onEach(collector).collect()
}
