/*
 * Collects nullable lists of LoginViewModelBase.UserPg through the owner's lifecycle, and pauses
 * delivery while it is below STARTED.
 */
package com.calnono.one.pl.login.ui.features

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

suspend fun Flow<List<LoginViewModelBase.UserPg>?>.collectOnViewCreated(
	lifecycleOwner: LifecycleOwner,
	collector: suspend (value: List<LoginViewModelBase.UserPg>?) -> Unit,
) {
	// The owner passed in sets the window, so a view lifecycle owner ends collection when its view
	// is destroyed.
	flowWithLifecycle(lifecycle = lifecycleOwner.lifecycle).onEach(collector).collect()
}
