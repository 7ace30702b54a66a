/*
 * Backs a screen of BLIK checks that has an active tab and an archived tab. It loads each list
 * through use-case flows, turns every result into a CheckState published on LiveData, and sends
 * one-off navigation events through a channel exposed as a Flow. Only the combined load of params,
 * active checks and PIN status fills the checkParams and isPinSet fields, and onCreateCheckClick
 * later reads both. Several handlers branch on the current state to pick the analytics screen or
 * which list to reload.
 */
package com.calnono.one.pl.blik.ui.features.checks.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics2.AnalyticsTracker
import app.blik3.BlikCheck
import blik2.BlikCheckModel
import app.checks.CheckState
import com.calnono.one.pl.blik.domain.model.BlikCheckParamsModel
import com.calnono.one.pl.blik.domain.tagging.checks.BlikChecksTag
import com.calnono.one.pl.blik.domain.usecase.CheckIfBlikChecksPinIsSetUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchActiveBlikChecksUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchArchivedBlikChecksUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchBlikChecksParamsUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import util.extensions.logTag
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.logging4.Logger2 as Logger
import blik.checks.BlikCheckMapper
import app.core.result.Result2 as Result

/**
 * Contributes this class into the ViewModel multibinding of AppScope, so it is provided by that
 * graph rather than built by hand.
 */
@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class
)
class BlikChecksViewModel(
    private val fetchActiveBlikChecksUseCase: FetchActiveBlikChecksUseCase,
    private val fetchArchivedBlikChecksUseCase: FetchArchivedBlikChecksUseCase,
    private val fetchBlikChecksParamsUseCase: FetchBlikChecksParamsUseCase,
    private val checkIfBlikChecksPinIsSetUseCase: CheckIfBlikChecksPinIsSetUseCase,
    private val blikCheckUiMapper: BlikCheckMapper,
    private val trackerManager: AnalyticsTracker,
) : ViewModel() {

    /**
     * Stays null until the combined load yields a successful params result. While it is null,
     * onCreateCheckClick sends nothing and isActiveChecksLimitReached returns false.
     */
    private var checkParams: BlikCheckParamsModel? = null
    private val stateLiveData: MutableLiveData<CheckState> =
        MutableLiveData(CheckState.Idle)
    val state: LiveData<CheckState> = stateLiveData
    /**
     * A Channel() with no arguments is a rendezvous channel, so send suspends until a collector
     * receives it. That is why every send runs inside viewModelScope.launch. Through
     * receiveAsFlow, each event reaches only one collector.
     */
    private val eventChannel: Channel<NavigationEvent> = Channel()
    val events: Flow<NavigationEvent> = eventChannel.receiveAsFlow()
    /**
     * Defaults to true, so a create click before the PIN status is known goes straight to the
     * create-check screen.
     */
    private var isPinSet: Boolean = true

    private fun updateState(state: CheckState) {
        // LiveData's value setter must run on the main thread. The flows here are collected in
        // viewModelScope, which dispatches on main.
        stateLiveData.value = state
    }

    private fun isActiveChecksLimitReached(): Boolean {
        // Checks are counted only while the active list is shown. Loading, empty, error or
        // archival states count as 0. Example: with a limit of 3 and 3 checks listed, the result
        // is true; if the archival list is shown, the count is 0 and the result is false.
        val checksCount = (state.value as? CheckState.ActiveChecksList)?.checks?.size ?: 0
        val params = checkParams
        return params != null && checksCount >= params.activeChecksLimit
    }

    /**
     * Without a PIN, the user is routed to set one first, and the same params are carried along.
     */
    private fun buildCreateCheckEvent(
        isPinSet: Boolean,
        checkParams: BlikCheckParamsModel
    ): NavigationEvent = if (isPinSet) {
        NavigationEvent.NavigateToCreateCheck(checkParams)
    } else {
        NavigationEvent.NavigateToSetPinBeforeCreatingCheck(checkParams)
    }

    private fun updateActiveChecksState(
        checks: List<BlikCheckModel>
    ) {
        // An empty list becomes its own state, so the mapper is never called with nothing to map.
        updateState(
            if (checks.isEmpty()) CheckState.EmptyActiveChecksList
            else CheckState.ActiveChecksList(blikCheckUiMapper.mapChecks(checks))
        )
    }

    private fun updateArchivedChecksState(
        checks: List<BlikCheckModel>
    ) {
        updateState(
            if (checks.isEmpty()) CheckState.EmptyArchivalChecksList
            else CheckState.ArchivalChecksList(blikCheckUiMapper.mapChecks(checks))
        )
    }

    private fun fetchActiveChecks(isRefreshing: Boolean) {
        // Each call starts a new collection, and earlier ones are not cancelled, so overlapping
        // calls can both write the state.
        fetchActiveBlikChecksUseCase.prepare(Unit)
            .onStart {
                // Refreshing lets the UI tell a pull-to-refresh apart from a first load.
                updateState(if (isRefreshing) CheckState.Refreshing else CheckState.Loading)
            }.onEach {
                (it as? Result.Success)?.let { result ->
                    updateActiveChecksState(result.data)
                }
                (it as? Result.Failure)?.let {
                    // Failures that arrive as Result values land here, while thrown exceptions end
                    // the flow in catch below. Result subtypes other than Success and Failure
                    // change nothing.
                    updateState(CheckState.ActiveChecksError)
                }
            }.catch {
                Logger.logAny(tag = logTag(), it)
                updateState(CheckState.ActiveChecksError)
            }.launchIn(viewModelScope)
    }

    private fun fetchActiveChecksAndParams() {
        // combine emits only after all three flows have emitted at least once, and again each time
        // any of them emits.
        combine(
            fetchBlikChecksParamsUseCase.prepare(Unit),
            fetchActiveBlikChecksUseCase.prepare(Unit),
            checkIfBlikChecksPinIsSetUseCase.prepare(Unit),
            { params, checks, pinIsSet -> Triple(params, checks, pinIsSet) }
        ).onStart {
            // This path always shows Loading, never Refreshing.
            updateState(CheckState.Loading)
        }.onEach { (params, checks, pinIsSet) ->
            (params as? Result.Success)?.let {
                // A failed params or PIN result keeps the previous value. Only a failed checks
                // result switches to the error state.
                checkParams = it.data
            }
            (pinIsSet as? Result.Success)?.let {
                isPinSet = it.data
            }
            (checks as? Result.Success)?.let { result ->
                updateActiveChecksState(result.data)
            }
            (checks as? Result.Failure)?.let {
                updateState(CheckState.ActiveChecksError)
            }
        }.catch {
            Logger.logAny(tag = logTag(), it)
            updateState(CheckState.ActiveChecksError)
        }.launchIn(viewModelScope)
    }

    private fun fetchArchivalChecks(isRefreshing: Boolean) {
        fetchArchivedBlikChecksUseCase.prepare(Unit)
            .onStart {
                updateState(if (isRefreshing) CheckState.Refreshing else CheckState.Loading)
            }.onEach {
                (it as? Result.Success)?.let { result ->
                    updateArchivedChecksState(result.data)
                }
                (it as? Result.Failure)?.let {
                    updateState(CheckState.ArchivalChecksError)
                }
            }.catch {
                Logger.logAny(tag = logTag(), it)
                updateState(CheckState.ArchivalChecksError)
            }.launchIn(viewModelScope)
    }

    /**
     * Index 0 maps to the active tab and 1 to the archived tab. Any other index throws to the
     * caller, and nothing here catches it.
     */
    private fun fetchChecksForTab(tabIndex: Int, isRefreshing: Boolean) = when (tabIndex) {
        0 -> fetchActiveChecks(isRefreshing)
        1 -> fetchArchivalChecks(isRefreshing)
        else -> throw IllegalArgumentException(UNKNOWN_POSITION)
    }

    fun onChangePinMenuOptionClick() {
        trackerManager.trackEvent(
            BlikChecksTag.Home.HOME.screenName,
            BlikChecksTag.Home.Event.CLICK_CREATE.eventName
        )
        viewModelScope.launch {
            eventChannel.send(NavigationEvent.NavigateToChangePin)
        }
    }

    fun onCheckClick(checkModel: BlikCheck) {
        viewModelScope.launch {
            eventChannel.send(
                NavigationEvent.NavigateToDetails(checkModel)
            )
        }
        // The state is read after the send is launched. The archival screen name is used only
        // while the archival list itself is shown, so the empty or error archival states are
        // tracked as home.
        if (state.value is CheckState.ArchivalChecksList) {
            trackerManager.trackEvent(
                BlikChecksTag.Archival.ARCHIVAL.screenName,
                BlikChecksTag.Archival.Event.CLICK_CHEQUE.eventName
            )
        } else {
            trackerManager.trackEvent(
                BlikChecksTag.Home.HOME.screenName,
                BlikChecksTag.Home.Event.CLICK_CHEQUE.eventName
            )
        }
    }

    /**
     * Returns the launched Job, or null with no event when params have not loaded. Inside run,
     * activeChecksLimit and this@run refer to the params.
     */
    fun onCreateCheckClick() = checkParams?.run {
        viewModelScope.launch {
            // The limit is evaluated inside the coroutine, so it reflects the state at dispatch
            // time.
            val navigationEvent = if (isActiveChecksLimitReached()) {
                NavigationEvent.ActiveChecksLimitExceeded(activeChecksLimit)
            } else {
                buildCreateCheckEvent(isPinSet, this@run)
            }
            eventChannel.send(navigationEvent)
        }
    }

    fun onOptionsButtonClick() {
        trackerManager.trackEvent(
            BlikChecksTag.Home.HOME.screenName,
            BlikChecksTag.Home.Event.CLICK_SETTING.eventName
        )
        viewModelScope.launch {
            eventChannel.send(NavigationEvent.NavigateToOptions)
        }
    }

    fun trackScreenView() {
        if (state.value is CheckState.ArchivalChecksList) {
            trackerManager.trackScreen(BlikChecksTag.Archival.ARCHIVAL.screenName)
        } else {
            trackerManager.trackScreen(BlikChecksTag.Home.HOME.screenName)
        }
    }

    fun onRefreshClick(tabIndex: Int) {
        trackerManager.trackEvent(
            BlikChecksTag.Home.HOME.screenName,
            BlikChecksTag.Home.Event.CLICK_REFRESH.eventName
        )
        // Passes false, so a refresh click shows Loading, whereas refreshTab shows Refreshing.
        fetchChecksForTab(tabIndex, false)
    }

    fun onRetryClick() {
        // The archival list alone is reloaded only while it is displayed. Every other state
        // reloads params, the PIN flag and active checks together.
        if (state.value is CheckState.ArchivalChecksList) {
            fetchArchivalChecks(false)
        } else {
            fetchActiveChecksAndParams()
        }
    }

    fun refreshTab(tabIndex: Int) = fetchChecksForTab(tabIndex, true)
    fun onTabSelected(tabIndex: Int) {
        // Indexes other than 0 and 1 track nothing here, and the fetch below then throws.
        when (tabIndex) {
            0 -> trackerManager.trackEvent(
                BlikChecksTag.Home.HOME.screenName,
                BlikChecksTag.Home.Event.CLICK_CHEQUE.eventName
            )
            1 -> trackerManager.trackEvent(
                BlikChecksTag.Home.HOME.screenName,
                BlikChecksTag.Home.Event.CLICK_ARCHIVAL.eventName
            )
        }
        fetchChecksForTab(tabIndex, false)
    }

    fun onBackClick() {
        if (state.value is CheckState.ArchivalChecksList) {
            trackerManager.trackEvent(
                BlikChecksTag.Archival.ARCHIVAL.screenName,
                BlikChecksTag.Archival.Event.CLICK_BACK.eventName
            )
        } else {
            trackerManager.trackEvent(
                BlikChecksTag.Home.HOME.screenName,
                BlikChecksTag.Home.Event.CLICK_BACK.eventName
            )
        }
    }

    sealed class NavigationEvent {
        /**
         * Carries the clicked check as received, without mapping.
         */
        data class NavigateToDetails(val checkModel: BlikCheck) : NavigationEvent()
        data class NavigateToCreateCheck(val checkParamsModel: BlikCheckParamsModel) :
            NavigationEvent()

        data class NavigateToSetPinBeforeCreatingCheck(val checksParamModel: BlikCheckParamsModel) :
            NavigationEvent()

        data class ActiveChecksLimitExceeded(val activeChecksLimit: Int) : NavigationEvent()
        object NavigateToChangePin : NavigationEvent()
        object NavigateToOptions : NavigationEvent()
    }

    companion object {
        /**
         * Message of the exception thrown for a tab index other than 0 or 1.
         */
        private const val UNKNOWN_POSITION = "Unknown position"
    }
}
