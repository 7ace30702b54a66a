/*
 * Collects the flow only while the owner's lifecycle is at least STARTED, running action on each
 * value in order. It suspends until the flow ends or the lifecycle is destroyed.
 */
package com.calnono.one.jallarel.ui.feature.webview

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal suspend fun Flow<*>.collectFlowInLifeCycle(lifecycleOwner: LifecycleOwner, action: suspend (Any?) -> Unit) =
    flowWithLifecycle(lifecycleOwner.lifecycle)
        .onEach(action)
        .collect()
