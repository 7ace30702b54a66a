/*
 * Gives bottom sheets a stream of one-off events. closeDialog publishes a close event carrying the
 * given key.
 */
package com.calnono.one.ui.compose.product.type

import androidx.lifecycle.viewModelScope
import com.calnono.flame.components.view.bottomsheet.BottomSheetViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel.SheetEvent.CloseDialogEvent

class TypeSheetViewModel : BottomSheetViewModel() {
    /**
     * It has no replay or buffer, so emit waits for current collectors. If none are collecting,
     * the event is dropped rather than kept for later.
     */
    private val events = MutableSharedFlow<Any>()

    val eventFlow: SharedFlow<Any> = events.asSharedFlow()

    fun closeDialog(key: String) {
        viewModelScope.launch {
            events.emit(CloseDialogEvent(key))
        }
    }
}
