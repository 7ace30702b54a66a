/*
 * Collects the flow only while the owner's lifecycle is at least STARTED, running action for each
 * value. It suspends until the flow completes or is cancelled.
 */
package com.calnono.one.loans.ui.feature.home

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@PublishedApi
internal suspend fun <T> Flow<T>.collectAddObservers(lifecycleOwner: LifecycleOwner, action: suspend (T) -> Unit) {
	this.flowWithLifecycle(lifecycleOwner.lifecycle).onEach(action).collect()
}
