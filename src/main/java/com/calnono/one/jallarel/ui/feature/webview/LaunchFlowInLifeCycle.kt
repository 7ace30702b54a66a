/*
 * Does the same lifecycle-bound collection as collectFlowInLifeCycle but drops every value, so
 * only the flow's own side effects run.
 */
package com.calnono.one.jallarel.ui.feature.webview

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

internal suspend fun Flow<*>.launchFlowInLifeCycle(lifecycleOwner: LifecycleOwner) {
    flowWithLifecycle(lifecycleOwner.lifecycle).collect()
}
