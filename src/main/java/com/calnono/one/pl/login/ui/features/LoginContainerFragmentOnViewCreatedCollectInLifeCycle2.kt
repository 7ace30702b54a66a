/*
 * It has the same Boolean? receiver as collectOnViewCreated, so the distinct name
 * collectOnViewCreated2 lets both exist in this package.
 */
package com.calnono.one.pl.login.ui.features

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

suspend fun Flow<Boolean?>.collectOnViewCreated2(
	lifecycleOwner: LifecycleOwner,
	collector: suspend (value: Boolean?) -> Unit,
) {
	// Cancelling the calling coroutine also stops collection, whatever state the lifecycle is in.
	flowWithLifecycle(lifecycle = lifecycleOwner.lifecycle).onEach(collector).collect()
}
