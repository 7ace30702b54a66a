/*
 * Collects nullable LogUserPgTypeViewModel.Model values under lifecycle control, overloaded by
 * receiver type with the other collectOnViewCreated functions here.
 */
package com.calnono.one.pl.login.ui.features

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

suspend fun Flow<LogUserPgTypeViewModel.Model?>.collectOnViewCreated(
	lifecycleOwner: LifecycleOwner,
	collector: suspend (value: LogUserPgTypeViewModel.Model?) -> Unit,
) {
	// Null emissions reach the collector unchanged, and it runs one value at a time, so a slow
	// collector delays the next.
	flowWithLifecycle(lifecycle = lifecycleOwner.lifecycle).onEach(collector).collect()
}
