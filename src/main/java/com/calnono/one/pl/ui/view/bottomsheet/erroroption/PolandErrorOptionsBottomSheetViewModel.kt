/*
 * Exposes close clicks and option selections from the error options bottom sheet as a stream of
 * ErrorOptionsEvent values, each emitted in its own coroutine on viewModelScope.
 */
package com.calnono.one.pl.ui.view.bottomsheet.erroroption

import androidx.lifecycle.viewModelScope
import com.calnono.flame.components.view.bottomsheet.BottomSheetViewModel
import error.options.ErrorOptionsEvent
import error.options.SubtitleOption
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class PolandErrorOptionsBottomSheetViewModel : BottomSheetViewModel() {

    /**
     * With no replay or buffer, emit waits for the current collectors, and an event sent while
     * none is collecting is never delivered later.
     */
    private val eventChannel = MutableSharedFlow<ErrorOptionsEvent>()
    val eventFlow: SharedFlow<ErrorOptionsEvent> = eventChannel.asSharedFlow()

    fun onCloseClick(tag: String?) {
        viewModelScope.launch { eventChannel.emit(ErrorOptionsEvent.CloseClick(tag)) }
    }

    fun onOptionSelected(tag: String?, option: SubtitleOption) {
        viewModelScope.launch { eventChannel.emit(ErrorOptionsEvent.OptionSelected(tag, option)) }
    }
}
