/*
 * Turns sheet actions into events on a shared flow that the sheet can collect, and each event
 * carries a key string. closeDialog defaults that key to the same string as
 * showVerificationSheet's default tag. Emits run in viewModelScope and stop when that scope is
 * cancelled.
 */
package com.calnono.flame.components.view.bottomsheet.verification

import androidx.lifecycle.viewModelScope
import com.calnono.flame.components.view.bottomsheet.BottomSheetViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class VerificationSheetViewModel: BottomSheetViewModel() {

    /**
     * With replay 0 and no buffer, an event emitted while nobody collects is dropped, and late
     * collectors never see past events.
     */
    private var mutableEvents: MutableSharedFlow<SheetEvent> =
        MutableSharedFlow(replay = 0)

    val events: SharedFlow<SheetEvent> = mutableEvents.asSharedFlow()

    fun closeDialog(key: String = "VerificationSheet") {
        viewModelScope.launch {
            mutableEvents.emit(
                SheetEvent.CloseDialogEvent(key)
            )
        }
    }

    fun onClick(event: SheetEvent) {
        viewModelScope.launch {
            mutableEvents.emit(
                event,
            )
        }
    }

    sealed interface SheetEvent {
        val key: String
        data class CloseDialogEvent(override var key: String): SheetEvent
        data class PrimaryClickEvent(override var key: String): SheetEvent
        data class SecondaryClickEvent(override var key: String): SheetEvent
        data class TertiaryClickEvent(override var key: String): SheetEvent
    }
}
