/*
 * Collects a flow only while the owner is at least STARTED, so any work must live in the flow's
 * own operators.
 */
package com.calnono.hybrid.webengine.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

fun <T> Flow<T>.launchInLifeCycle(lifecycleOwner: LifecycleOwner) {
    lifecycleOwner.lifecycleScope.launch {
        // collect() takes no action, so only upstream side effects run, restarting each time the
        // owner returns to STARTED.
        flowWithLifecycle(lifecycleOwner.lifecycle).collect()
    }
}
