/*
 * Holds label-editing state in a MutableStateFlow, exposed read-only as state. Edits from
 * onAccountLabelChanged pass through updateState, where the subclass's reducer refines the result
 * only while live validation is on. initLabel seeds both the current and the original label.
 * Subclasses implement onSaveClicked and may write mutableState directly.
 */
package com.calnono.one.pl.blik.ui.featuresv2.utils

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.validation.Validatable

internal abstract class UpdateLabelBaseViewModel : ViewModel() {

    protected abstract val stateReducer: UpdateLabelStateReducer

    protected val mutableState: MutableStateFlow<UpdateLabelBaseViewState> =
        MutableStateFlow(UpdateLabelBaseViewState.initialState)

    val state: StateFlow<UpdateLabelBaseViewState> = mutableState

    // Applies the transform atomically; the reducer runs only while live validation is on
    private fun updateState(
        flow: MutableStateFlow<UpdateLabelBaseViewState>,
        transform: UpdateLabelBaseViewState.() -> UpdateLabelBaseViewState
    ) {
        var oldValue: UpdateLabelBaseViewState

        // The loop retries whenever another writer changed the value between the read and
        // compareAndSet, so transform and the reducer may run more than once and must be free of
        // side effects.
        do {
            oldValue = flow.value

            var newValue: UpdateLabelBaseViewState = transform(oldValue)

            if (newValue.isLiveValidationEnabled) {
                newValue = stateReducer.reduce(newValue)
            }
        } while (!flow.compareAndSet(oldValue, newValue))
    }

    fun onAccountLabelChanged(label: String) {
        // Here this.label is the state's Validatable field, while the bare label is the newly
        // typed text.
        updateState(mutableState) { copy(label = this.label.copy(label)) }
    }

    fun initLabel(label: String) {
        var oldValue: UpdateLabelBaseViewState
        var newValue: UpdateLabelBaseViewState

        do {
            oldValue = mutableState.value
            // Unlike edits, this bypasses the reducer and replaces the Validatable outright,
            // recording the text as originalLabel for later comparison.
            newValue = oldValue.copy(
                label = Validatable(label),
                originalLabel = label
            )
        } while (!mutableState.compareAndSet(oldValue, newValue))
    }

    abstract fun onSaveClicked()
}
