/*
 * Same lifecycle-gated collection as collectAddObservers: values are handled only while at least
 * STARTED, and the call suspends until collection ends.
 */
package com.calnono.one.cards.ui.feature.transactiondetail

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

suspend fun <T> Flow<T>.collectObserveEvents(lifecycleOwner: LifecycleOwner, collector: suspend (T) -> Unit) {
    this.flowWithLifecycle(lifecycleOwner.lifecycle).onEach(collector).collect()
}
