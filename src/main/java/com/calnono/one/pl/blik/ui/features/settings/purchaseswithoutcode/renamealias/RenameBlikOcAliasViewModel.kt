/*
 * Drives the screen for renaming a BLIK OC alias. `setAlias` must run first, since the other input
 * handlers read the stored alias. Typing updates the input text and whether the update button is
 * active. Saving sends a request built from the text through a use case flow, and the flow toggles
 * `loading` while it runs. One-off navigation, dialog, snackbar and error signals go out through a
 * channel exposed as `events`, separate from the `LiveData` state.
 */
package com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.renamealias

import blik2.BlikOcAliasModel
import obvaza.AliasModelFactory
import analytics2.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.pl.blik.domain.tagging.settings.BlikWithoutCodeSettingsTag
import com.calnono.one.pl.blik.domain.usecase.RegisterOcAliasUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import util.extensions.logTag
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.logging4.Logger2 as Logger
import app.core.result.Result2 as Result
import app.blik.alias3.RenameBlikOcAliasViewState

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class RenameBlikOcAliasViewModel(
    private val modelToRequestBodyMapper: AliasModelFactory,
    private val registerOcAliasUseCase: RegisterOcAliasUseCase,
    private val globalErrorMapper: GlobalErrorMapper,
    private val trackerManager: AnalyticsTracker
) : ViewModel() {

    private val mutableState = MutableLiveData(RenameBlikOcAliasViewState.empty)
    val state: LiveData<RenameBlikOcAliasViewState> = mutableState
    /**
     * Reading this before `setAlias` throws `UninitializedPropertyAccessException`;
     * `onNameChanged`, `onBackClick` and `onSaveClick` all read it.
     */
    private lateinit var alias: BlikOcAliasModel

    /**
     * `Channel()` has no buffer, so `send` suspends until a collector takes the event.
     * `receiveAsFlow` hands each event to only one collector.
     */
    private val eventChannel = Channel<Event>()
    val events = eventChannel.receiveAsFlow()

    private fun sendNavigateBackEvents() {
        sendEvent(Event.ShowNameChangedSnackBar)
        sendEvent(Event.GoBackToAliasesList)
    }

    /**
     * The button is active only for non-empty text that differs from the label. For example, with
     * label "Shop", "Shop2" gives true, while "Shop" or "" gives false.
     */
    fun onNameChanged(inputValue: String) {
        mutableState.value = mutableState.value?.copy(
            nameInputValue = inputValue,
            updateButtonActive = isValidNewName(inputValue)
        )
    }
    private fun isNameChanged(inputValue: String): Boolean = inputValue != alias.aliasLabel

    fun onBackClick() {
        trackerManager.trackEvent(
            screenName = BlikWithoutCodeSettingsTag.ChangeName.CHANGE_NAME.screenName,
            eventName = BlikWithoutCodeSettingsTag.ChangeName.Event.CLICK_BACK.eventName
        )
        // A null state counts as an empty name. That still counts as changed unless the label is
        // empty too, so the discard dialog appears.
        val name = mutableState.value?.nameInputValue
        if (isNameChanged(name.orEmpty())) {
            sendEvent(Event.ShowDiscardChangesDialog)
        } else {
            sendEvent(Event.GoBackToAliasDetails)
        }
    }

    /**
     * Sends from a launched coroutine so callers on the main thread never suspend waiting for a
     * collector.
     */
    private fun sendEvent(event: Event) {
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }

    private fun isValidNewName(inputValue: String): Boolean {
        return inputValue.isNotEmpty() && isNameChanged(inputValue)
    }

    /**
     * Seeds the input with the current label and turns the button off, because the text now
     * matches the label.
     */
    fun setAlias(alias: BlikOcAliasModel) {
        this.alias = alias
        mutableState.value = mutableState.value?.copy(
            nameInputValue = alias.aliasLabel,
            updateButtonActive = false
        )
    }

    /**
     * `onStart` sets `loading` before the request runs. Success emits the snackbar and then the
     * back-to-list events. An exception is logged and mapped to an error type. `onCompletion`
     * clears `loading` whether the flow ends normally or by an exception.
     */
    private fun saveName() {
        val name = mutableState.value?.nameInputValue.orEmpty()
        val request = modelToRequestBodyMapper.createAliasModel(name, alias)

        registerOcAliasUseCase.prepare(request)
            .onStart { mutableState.value = mutableState.value?.copy(loading = true) }
            .onEach { result ->
                when (result) {
                    is Result.Success -> {
                        sendNavigateBackEvents()
                    }

                    is Result.Failure -> {
                        // Whatever a `Failure` carries is ignored, and the user always sees the
                        // generic error type.
                        sendEvent(Event.ShowError(GlobalErrorType.GENERIC_ERROR))
                    }
                }
            }
            .catch {
                Logger.logAny(this.logTag(), it)
                sendEvent(Event.ShowError(globalErrorMapper.map(it)))
            }
            .onCompletion {
                mutableState.value = mutableState.value?.copy(loading = false)
            }
            .launchIn(viewModelScope)
    }

    fun onSaveClick() {
        trackerManager.trackEvent(
            screenName = BlikWithoutCodeSettingsTag.ChangeName.CHANGE_NAME.screenName,
            eventName = BlikWithoutCodeSettingsTag.ChangeName.Event.CLICK_SAVE.eventName
        )
        saveName()
    }

    /**
     * These are the one-off signals sent through `events`. `ShowError` carries the error type to
     * display.
     */
    sealed class Event {
        data object GoBackToAliasDetails : Event()
        data object GoBackToAliasesList : Event()
        data class ShowError(val errorType: GlobalErrorType) : Event()
        data object ShowDiscardChangesDialog : Event()
        data object ShowNameChangedSnackBar : Event()
    }
}
