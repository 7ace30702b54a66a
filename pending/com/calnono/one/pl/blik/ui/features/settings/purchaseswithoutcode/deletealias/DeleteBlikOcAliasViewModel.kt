/*
 * Runs the screen that deletes a BLIK Oc alias. loadAlias fills the view state with texts picked
 * by alias type and tracks the screen; onDeleteClick tracks the click and runs the unregister use
 * case; onCancelClick just closes. Lasting state reaches the view through a StateFlow, while
 * one-shot actions (snackbar, error, close) pass through a Channel exposed as a Flow. loadAlias
 * should run before onDeleteClick, because the success snackbar reads its message from the state
 * that loadAlias sets.
 */
package com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.deletealias

import injection.config.AppScope
import blik.aliasmapping.AliasModelMapper
import analytics2.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2 as Result
import app.logging4.Logger2 as Logger
import app.resources5.LocalizedStrings
import resources.ResourceIds
import blik2.BlikOcAliasModel
import blik2.BlikUnregisterOcAliasRequestModel as UnregisterOcAliasRequest
import blik.deletealias.BlikOcAliasScreenNames
import blik.deletealias.DeleteBlikOcAliasViewState
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.pl.blik.domain.model.BlikOcAliasTypeModel
import com.calnono.one.pl.blik.domain.tagging.settings.BlikWithoutCodeSettingsTag.DeleteBrowser
import com.calnono.one.pl.blik.domain.tagging.settings.BlikWithoutCodeSettingsTag.DeleteDevice
import com.calnono.one.pl.blik.domain.tagging.settings.BlikWithoutCodeSettingsTag.DeleteShop
import com.calnono.one.pl.blik.domain.usecase.UnregisterOcAliasUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import util.extensions.logTag

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class DeleteBlikOcAliasViewModel(
    private val stringLoader: LocalizedStrings,
    private val modelToRequestBodyMapper: AliasModelMapper,
    private val unregisterOcAliasUseCase: UnregisterOcAliasUseCase,
    private val globalErrorMapper: GlobalErrorMapper,
    private val trackerManager: AnalyticsTracker
) : ViewModel() {

    /**
     * The state starts as DeleteBlikOcAliasViewState.empty until loadAlias replaces it wholesale.
     * After that, unregisterAlias changes only the loading flag, through copy updates.
     */
    private val mutableState: MutableStateFlow<DeleteBlikOcAliasViewState> =
        MutableStateFlow(DeleteBlikOcAliasViewState.empty)
    val state: StateFlow<DeleteBlikOcAliasViewState> = mutableState

    /**
     * Channel() has no buffer, so each send suspends until a collector takes the event.
     * receiveAsFlow hands each event to one collector, one time.
     */
    private val eventChannel = Channel<ViewEvent>()
    val events: Flow<ViewEvent> = eventChannel.receiveAsFlow()

    /**
     * Any type other than MD, UID and COOKIE gets an empty string. The three text helpers below
     * follow the same mapping, so UID always selects the shop texts.
     */
    private fun getToolbarTitle(aliasType: BlikOcAliasTypeModel) = when (aliasType) {
        BlikOcAliasTypeModel.MD -> stringLoader.getString(ResourceIds.deleteDeviceToolbarTitle)
        BlikOcAliasTypeModel.UID -> stringLoader.getString(ResourceIds.deleteShopToolbarTitle)
        BlikOcAliasTypeModel.COOKIE -> stringLoader.getString(ResourceIds.deleteBrowserToolbarTitle)
        else -> ""
    }

    private fun getHeaderText(aliasType: BlikOcAliasTypeModel) = when (aliasType) {
        BlikOcAliasTypeModel.MD -> stringLoader.getString(ResourceIds.deleteDeviceHeader)
        BlikOcAliasTypeModel.UID -> stringLoader.getString(ResourceIds.deleteShopHeader)
        BlikOcAliasTypeModel.COOKIE -> stringLoader.getString(ResourceIds.deleteBrowserHeader)
        else -> ""
    }

    private fun getCheckBoxText(aliasType: BlikOcAliasTypeModel) = when (aliasType) {
        BlikOcAliasTypeModel.MD -> stringLoader.getString(ResourceIds.deleteDeviceCheckBox)
        BlikOcAliasTypeModel.UID -> stringLoader.getString(ResourceIds.deleteShopCheckBox)
        BlikOcAliasTypeModel.COOKIE -> stringLoader.getString(ResourceIds.deleteBrowserCheckBox)
        else -> ""
    }

    private fun getAliasDeletedMessageText(aliasType: BlikOcAliasTypeModel) = when (aliasType) {
        BlikOcAliasTypeModel.MD -> stringLoader.getString(ResourceIds.deviceDeletedMessage)
        BlikOcAliasTypeModel.UID -> stringLoader.getString(ResourceIds.shopDeletedMessage)
        BlikOcAliasTypeModel.COOKIE -> stringLoader.getString(ResourceIds.browserDeletedMessage)
        else -> ""
    }

    /**
     * A null message becomes an empty snackbar text. Each event is sent from its own coroutine,
     * with the snackbar launched before Close.
     */
    private fun onUnregisterSuccess() {
        sendEvent(ViewEvent.ShowToolbarDeletedSnackBar(state.value.aliasDeletedMessageText ?: ""))
        sendEvent(ViewEvent.Close)
    }

    private fun sendEvent(event: ViewEvent) {
        // Launching in viewModelScope keeps callers from suspending on the unbuffered channel. A
        // send that is still pending is cancelled when the view model is cleared.
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }

    /**
     * A click is tracked only when both a screen name and an event name exist. For an alias type
     * outside MD, UID and COOKIE, eventName is null, so nothing is sent.
     */
    private fun trackDeleteClick(aliasType: BlikOcAliasTypeModel) {
        val screenName = BlikOcAliasScreenNames.getDeleteScreenName(aliasType)
        val eventName = when (aliasType) {
            BlikOcAliasTypeModel.MD -> DeleteDevice.Event.CLICK_DELETE.eventName
            BlikOcAliasTypeModel.UID -> DeleteShop.Event.CLICK_DELETE.eventName
            BlikOcAliasTypeModel.COOKIE -> DeleteBrowser.Event.CLICK_DELETE.eventName
            else -> null
        }

        if (screenName != null && eventName != null)
            trackerManager.trackEvent(
                screenName = screenName,
                eventName = eventName,
            )
    }

    private fun trackScreen(aliasType: BlikOcAliasTypeModel) {
        // Nothing is tracked when getDeleteScreenName returns null for this type.
        BlikOcAliasScreenNames.getDeleteScreenName(aliasType)?.let(trackerManager::trackScreen)
    }

    sealed interface ViewEvent {
        data class ShowToolbarDeletedSnackBar(val message: CharSequence) : ViewEvent
        data class ShowError(val errorType: GlobalErrorType) : ViewEvent
        object Close : ViewEvent
    }

    // The loading flag stays set from the start of the request until the flow completes.
    private fun unregisterAlias(requestModel: UnregisterOcAliasRequest) {
        // prepare returns a flow that does nothing until launchIn collects it in viewModelScope,
        // and that scope cancels it when the view model is cleared.
        unregisterOcAliasUseCase
            .prepare(requestModel)
            .onStart { mutableState.update { it.copy(loading = true) } }
            .onEach { result ->
                if (result is Result.Success<*>) onUnregisterSuccess()
                // A Failure always maps to GENERIC_ERROR, while a thrown exception goes through
                // globalErrorMapper below. A result that is neither Success nor Failure emits no
                // event.
                if (result is Result.Failure) sendEvent(ViewEvent.ShowError(GlobalErrorType.GENERIC_ERROR))
            }.catch { exception ->
                Logger.logAny(logTag(), exception)
                // catch handles exceptions from upstream, including ones thrown inside onEach, and
                // then the flow ends. onCompletion therefore resets loading on success, on failure
                // and on exception.
                sendEvent(ViewEvent.ShowError(globalErrorMapper.map(exception)))
            }.onCompletion { mutableState.update { it.copy(loading = false) } }
            .launchIn(viewModelScope)
    }

    /**
     * The click is tracked before the request starts. The mapper turns the alias and the checkbox
     * state into the request body, and each click launches its own request.
     */
    fun onDeleteClick(
        alias: BlikOcAliasModel,
        checkBoxChecked: Boolean,
    ) {
        trackDeleteClick(alias.aliasType)
        unregisterAlias(modelToRequestBodyMapper.map(alias, checkBoxChecked))
    }

    /**
     * Cancel only emits Close and sends no request.
     */
    fun onCancelClick() = sendEvent(ViewEvent.Close)

    /**
     * Every text comes from alias.aliasType, so COOKIE yields the browser title, header, checkbox
     * text and deleted message. The state is rebuilt with loading set to false.
     */
    fun loadAlias(alias: BlikOcAliasModel) {
        trackScreen(alias.aliasType)
        mutableState.value =
            DeleteBlikOcAliasViewState(
                toolbarTitle = getToolbarTitle(alias.aliasType),
                headerText = getHeaderText(alias.aliasType),
                checkBoxText = getCheckBoxText(alias.aliasType),
                aliasDeletedMessageText = getAliasDeletedMessageText(alias.aliasType),
                loading = false,
            )
    }
}
