/*
 * Backs a screen that changes an OC alias's expiration time. The fragment passes the alias in
 * through setAlias, reports picks through onExpiryTimeSelected, and calls onSaveClicked or
 * onBackPressed. The picked time, the save-button flag and a loading flag live in LiveData state.
 * Saving maps the time and alias into a request and runs RegisterOcAliasUseCase's flow. Its
 * outcomes become one-shot Events sent through a Channel.
 */
package com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.changeexpirationdate

import injection.config.AppScope
import alias.expiration.viewstate.ChangeOcAliasExpirationDateViewState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.blik.aliasexpiration.AliasRequestMapper
import app.core.result.Result2 as Result
import app.logging4.Logger2 as Logger
import blik2.BlikOcAliasModel
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.pl.blik.domain.tagging.settings.BlikWithoutCodeSettingsTag
import com.calnono.one.pl.blik.domain.usecase.RegisterOcAliasUseCase
import com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.changeexpirationdate.state.OcAliasExpirationTime
import com.squareup.anvil.annotations.ContributesMultibinding
import analytics2.AnalyticsTracker
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import util.extensions.logTag

@ContributesMultibinding(
    boundType = ViewModel::class, scope = AppScope::class
)
class ChangeOcAliasExpirationDateViewModel(
    private val ocAliasModelToChangeExpirationDateRequestBodyMapper: AliasRequestMapper,
    private val registerOcAliasUseCase: RegisterOcAliasUseCase,
    private val globalErrorMapper: GlobalErrorMapper,
    private val trackerManager: AnalyticsTracker
) : ViewModel() {

    /**
     * The state starts at EMPTY, and each update copies the current value, so a null value would
     * stay null.
     */
    private val mutableState =
        MutableLiveData(ChangeOcAliasExpirationDateViewState.EMPTY)
    val state: LiveData<ChangeOcAliasExpirationDateViewState> = mutableState

    /**
     * This is a rendezvous channel, so each send suspends until a collector receives it; that is
     * why sendEvent launches a coroutine for each event.
     */
    private val eventChannel = Channel<Event>()
    val events = eventChannel.receiveAsFlow()

    private var alias: BlikOcAliasModel? = null

    private fun sendSuccessEvents() {
        sendEvent(Event.ShowExpirationDateChangedSnackBar)
        sendEvent(Event.GoBackToAliasesList)
    }

    /**
     * The caller returns at once; a pending send is abandoned if viewModelScope is cancelled
     * first.
     */
    private fun sendEvent(event: Event) {
        viewModelScope.launch { eventChannel.send(event) }
    }

    private fun updateExpirationTime() {

        // Nothing is sent while no time is picked, and a null pick also disables save.
        val time = state.value?.expiryTimeInputValue ?: return

        // The alias is passed as stored; it is null if setAlias was never called, and then this throws.
        val request = ocAliasModelToChangeExpirationDateRequestBodyMapper.toRequest(time, alias!!)

        // The request sets loading in onStart and clears it in onCompletion, whatever the outcome.
        // Success sends the snackbar and back-to-list events, while a Failure result gives a
        // generic error. A thrown exception is logged and mapped to its own error type.
        registerOcAliasUseCase.prepare(request)
            .onStart { mutableState.value = mutableState.value?.copy(loading = true) }
            .onEach {
                if (it is Result.Success) sendSuccessEvents()
                if (it is Result.Failure) sendEvent(Event.ShowError(GlobalErrorType.GENERIC_ERROR))
            }
            .catch {
                Logger.logAny(logTag(), it)
                sendEvent(Event.ShowError(globalErrorMapper.map(it)))
            }
            .onCompletion { mutableState.value = mutableState.value?.copy(loading = false) }
            .launchIn(viewModelScope)

    }

    /**
     * The click is tracked even when no time is picked and no request follows.
     */
    fun onSaveClicked() {
        trackerManager.trackEvent(
            BlikWithoutCodeSettingsTag.SetValidityDate.SET_VALIDITY_DATE.screenName,
            BlikWithoutCodeSettingsTag.SetValidityDate.Event.CLICK_SAVE.eventName
        )
        updateExpirationTime()
    }

    /**
     * A null pick disables save; any non-null pick, NONE included, enables it.
     */
    fun onExpiryTimeSelected(expiryTime: OcAliasExpirationTime?) {
        mutableState.value = mutableState.value?.copy(
            expiryTimeInputValue = expiryTime,
            saveButtonEnabled = expiryTime != null
        )
    }

    /**
     * Any time other than NONE, a null time included, asks the user to confirm discarding the
     * change; only NONE goes straight back to the details.
     */
    fun onBackPressed() {
        val state = state.value ?: return
        sendEvent(
            if (state.expiryTimeInputValue != OcAliasExpirationTime.NONE) {
                Event.ShowDiscardChangesDialog
            } else {
                Event.GoBackToAliasDetails
            }
        )
    }

    fun setAlias(alias: BlikOcAliasModel?) {
        this.alias = alias
    }

    /**
     * These events are sent through eventChannel rather than the LiveData state, so they are not
     * replayed to new observers.
     */
    sealed class Event {
        data object ShowExpirationDateChangedSnackBar : Event()
        data object ShowDiscardChangesDialog : Event()
        data class ShowError(val type: GlobalErrorType) : Event()
        data object GoBackToAliasDetails : Event()
        data object GoBackToAliasesList : Event()
    }
}
