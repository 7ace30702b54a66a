/*
 * Counts nested start and stop calls and shows whether any progress is active through a StateFlow
 * that starts at false.
 */
package com.dorrebex.android.toolkit.progress

import com.dorrebex.android.toolkit.coroutines.StateFlowProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class FlowProgressSwitcher : ProgressSwitcher, StateFlowProvider<Boolean?> {

    private var progressCounter: Int = 0

    private val mutableStateFlow = MutableStateFlow<Boolean?>(false)
    override val flow: StateFlow<Boolean?> = mutableStateFlow

    /**
     * Only the first start emits true, so start, start, stop leaves the counter at 1 and the flow
     * at true.
     */
    override fun startProgress() {
        progressCounter++
        if (progressCounter == 1) {
            mutableStateFlow.value = true
        }
    }

    /**
     * False is emitted only when the counter returns to exactly 0, and an unmatched stop takes it
     * below zero without emitting.
     */
    override fun stopProgress() {
        progressCounter--
        if (progressCounter == 0) {
            mutableStateFlow.value = false
        }
    }
}
