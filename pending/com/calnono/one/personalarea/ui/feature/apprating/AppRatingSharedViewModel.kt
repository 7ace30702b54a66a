/*
 * Relays the two button actions of the rating sheet as one-off events on a shared flow.
 */
package com.calnono.one.personalarea.ui.feature.apprating

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AppRatingSharedViewModel : ViewModel() {

    private val eventsFlow: SharedFlow<Any>
    /**
     * Created with no replay and no buffer. Emit suspends until every current subscriber takes the
     * event, and an event emitted while nothing is collecting is dropped.
     */
    private val events: MutableSharedFlow<Any> = MutableSharedFlow()

    init {
        eventsFlow = events.asSharedFlow()
    }

    fun onClickConfirmationAction() {
        viewModelScope.launch {
            // Emits the QuavaVio object itself, not an instance of a class.
            events.emit(QuavaVio)
        }
    }

    fun onClickSendCommentAction() {
        viewModelScope.launch {
            events.emit(GlobalNavigator)
        }
    }
}
