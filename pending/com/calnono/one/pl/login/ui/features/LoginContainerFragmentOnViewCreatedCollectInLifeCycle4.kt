/*
 * Delivers nullable LoginContinueViewModel.Model values while the owner is STARTED or RESUMED, and
 * pauses while it is stopped.
 */
package com.calnono.one.pl.login.ui.features

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

suspend fun Flow<LoginContinueViewModel.Model?>.collectOnViewCreated(
	lifecycleOwner: LifecycleOwner,
	collector: suspend (value: LoginContinueViewModel.Model?) -> Unit,
) {
	// The launching coroutine stays suspended here until the lifecycle reaches DESTROYED or the
	// upstream completes.
	flowWithLifecycle(lifecycle = lifecycleOwner.lifecycle).onEach(collector).collect()
}
