/*
 * Narrows FlowProvider's flow to a StateFlow, so readers always have a current value.
 */
package com.dorrebex.android.toolkit.coroutines

import kotlinx.coroutines.flow.StateFlow

interface StateFlowProvider<T> : FlowProvider<T> {
    override val flow: StateFlow<T>
}
