/*
 * View model that keeps the modal's callbacks and navigator, replaces either one through
 * updateConfig, and on sheet cancel calls the navigator's onCancel; it exposes its shared event
 * flow read-only.
 */
package com.calnono.flame.components.view.v2.bottomsheet.modal

import listeners.ModalNavigator
import listeners.ModalCallbacks
import com.calnono.flame.components.view.bottomsheet.BottomSheetViewModel
import com.calnono.flame.components.view.bottomsheet.SheetCancelListener
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal class FlameModalSheet : BottomSheetViewModel(), SheetCancelListener {
    var accessibility: ModalCallbacks = ModalCallbacks()
        private set
    private var interaction: ModalNavigator = ModalNavigator()

    /**
     * No replay or buffer is set, so a value emitted while nothing collects is dropped.
     */
    private var events: MutableSharedFlow<Any> = MutableSharedFlow()
    val eventFlow: SharedFlow<Any> = events.asSharedFlow()

    fun updateConfig(
        accessibility: ModalCallbacks?,
        interaction: ModalNavigator?,
    ) {
        // A null argument keeps the current value.
        accessibility?.let { this.accessibility = it }
        interaction?.let { this.interaction = it }
    }

    override fun onCancel() {
        interaction.onCancel.invoke()
    }
}
