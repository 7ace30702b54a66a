/*
 * Hands every value of the flow to action only while the owner's lifecycle is at least STARTED,
 * re-collecting after each return.
 */
package com.calnono.one.pl.gartavo.ui.features.pin

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

private suspend inline fun <T> Flow<T>.collectInLifeCycle(
    lifecycleOwner: LifecycleOwner,
    crossinline action: suspend (T) -> Unit
) {
    flowWithLifecycle(lifecycleOwner.lifecycle).collect { value ->
        action(value)
    }
}
