/*
 * Loads the active OC aliases through FetchActiveOcAliasesUseCase and maps them to OcAliasItem
 * rows for display. It publishes the rows together with a loading flag in a LiveData view state.
 * The flow in fetchOcAliases sets loading on start, and each Outcome either replaces the alias
 * list or goes to handleError. A thrown exception becomes a ShowError event, and completion clears
 * loading. The raw models are kept so that a tapped row can be matched back, tracked and sent on
 * as a navigation event.
 */
package com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.main

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.blik2.BlikPurchasesWithoutCodeSettingsViewState
import result.Outcome
import logging.Logger
import blik2.BlikOcAliasModel
import blik2.BlikOperationState
import analytics2.AnalyticsTracker
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.pl.blik.domain.model.BlikOcAliasTypeModel
import com.calnono.one.pl.blik.domain.tagging.settings.BlikWithoutCodeSettingsTag
import com.calnono.one.pl.blik.domain.usecase.FetchActiveOcAliasesUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import purchases.alias.factory.AliasItemMapper
import purchases.alias.OcAliasItem
import util.extensions.logTag
import injection.config.AppScope
@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class
)
class BlikPurchasesWithoutCodeSettingsViewModel(
    private val fetchActiveOcAliasesUseCase: FetchActiveOcAliasesUseCase,
    private val globalErrorMapper: GlobalErrorMapper,
    private val ocAliasModelMapper: AliasItemMapper,
    private val trackerManager: AnalyticsTracker,
) : ViewModel() {

    /**
     * Starting from the empty state gives every ?.copy call below a value to copy; a null value
     * would make those updates do nothing.
     */
    private val mutableState = MutableLiveData(BlikPurchasesWithoutCodeSettingsViewState.empty)
    val state: LiveData<BlikPurchasesWithoutCodeSettingsViewState>
        get() = mutableState

    /**
     * A rendezvous Channel: each send waits until the UI collects it, and receiveAsFlow delivers
     * each event to exactly one collector.
     */
    private val eventChannel = Channel<UiEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Holds the domain models behind the displayed rows for click lookup, and stays empty until a
     * success or the device fallback fills it.
     */
    private var aliases = emptyList<BlikOcAliasModel>()

    private fun fetchOcAliases() {
        fetchActiveOcAliasesUseCase.prepare(Unit)
            .onStart {
                mutableState.value = mutableState.value?.copy(loading = true)
            }
            .onEach {
                if (it is Outcome.Success) updateAliases(it.data)
                if (it is Outcome.Failure) handleError(it.error)
            }
            .catch {
                Logger.e(logTag(), it)

                sendEvent(UiEvent.ShowError(globalErrorMapper.map(it)))
            }.onCompletion {
                mutableState.value = mutableState.value?.copy(loading = false)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Compares each model's alias with the row's id and returns null when nothing matches, so the
     * click is ignored.
     */
    private fun findAliasFor(alias: OcAliasItem) =
        aliases.find { it.alias == alias.id }

    private fun handleError(error: BlikOperationState) {
        when (error) {
            // A Done failure is not shown as an error; the list falls back to one alias built from
            // Build.MODEL.
            BlikOperationState.Done -> loadDeviceAlias()
            BlikOperationState.Idle -> {
                sendEvent(UiEvent.ShowError(GlobalErrorType.GENERIC_ERROR))
            }
        }
    }

    // Shows a single alias built from this device's model name.
    private fun loadDeviceAlias() {
        updateAliases(listOf(BlikOcAliasModel.factory(Build.MODEL)))
    }

    private fun updateAliases(aliases: List<BlikOcAliasModel>) {
        this.aliases = aliases

        mutableState.value = mutableState.value?.copy(aliases = aliases.map {
            ocAliasModelMapper.map(it)
        })
    }

    private fun sendEvent(event: UiEvent) {
        // Sending from a launched coroutine keeps callers non-suspending while the send waits for
        // a collector.
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }

    private fun trackAliasClick(alias: BlikOcAliasModel) {
        // The when yields a click event name for MD, UID and COOKIE, and null for HCE and UNKNOWN,
        // which makes ?.let skip tracking.
        when (alias.aliasType) {
            BlikOcAliasTypeModel.MD -> BlikWithoutCodeSettingsTag.Home.Event.CLICK_DEVICE.eventName
            BlikOcAliasTypeModel.UID -> BlikWithoutCodeSettingsTag.Home.Event.CLICK_SHOP.eventName
            BlikOcAliasTypeModel.COOKIE -> BlikWithoutCodeSettingsTag.Home.Event.CLICK_BROWSER.eventName
            BlikOcAliasTypeModel.HCE, BlikOcAliasTypeModel.UNKNOWN -> null
        }?.let {
            trackerManager.trackEvent(
                tagScreen = BlikWithoutCodeSettingsTag.Home.HOME.screenName,
                tagEvent = it
            )
        }
    }

    fun loadOcAliases() {
        fetchOcAliases()
    }

    fun onAliasClicked(alias: OcAliasItem) {
        findAliasFor(alias)?.let {
            // Tracking runs before the navigation event is queued, and only for rows that resolved
            // to a model.
            trackAliasClick(it)

            sendEvent(UiEvent.NavigateToAliasDetails(it))
        }
    }

    sealed class UiEvent {
        data class ShowError(val error: GlobalErrorType) : UiEvent()
        data class NavigateToAliasDetails(val alias: BlikOcAliasModel) : UiEvent()
    }
}
