/*
 * Delivers nullable lists of LoginViewModelBase.UserPg to the collector, with the owner's
 * lifecycle deciding when collection runs.
 */
package com.calnono.one.pl.login.ui.features

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

suspend fun Flow<List<LoginViewModelBase.UserPg>?>.collectOnAttached(
	lifecycleOwner: LifecycleOwner,
	collector: suspend (value: List<LoginViewModelBase.UserPg>?) -> Unit,
) {
	// Below STARTED the upstream is cancelled, and on returning it restarts, so a cold flow runs
	// again from its start.
	flowWithLifecycle(lifecycle = lifecycleOwner.lifecycle).onEach(collector).collect()
}
