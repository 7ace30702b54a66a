/*
 * Collects the flow only while the owner's lifecycle is at least STARTED and hands each value to
 * the collector.
 */
package com.calnono.one.loans.ui.feature.home

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * The JVM method is named observerStateCollect2, while Kotlin callers write observerStateCollect.
 */
@JvmName("observerStateCollect2")
internal suspend inline fun <T> Flow<T>.observerStateCollect(
    lifecycleOwner: LifecycleOwner,
    crossinline collector: suspend (T) -> Unit
) {
    flowWithLifecycle(lifecycleOwner.lifecycle)
        .onEach { collector(it) }
        .collect()
}
