/*
 * Runs the collector on each flow value only while the lifecycle is at least STARTED, suspending
 * until collection ends.
 */
package com.calnono.one.cards.ui.feature.transactiondetail

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

suspend fun <T> Flow<T>.collectAddObservers(lifecycleOwner: LifecycleOwner, collector: suspend (T) -> Unit) {
    this.flowWithLifecycle(lifecycleOwner.lifecycle).onEach(collector).collect()
}
