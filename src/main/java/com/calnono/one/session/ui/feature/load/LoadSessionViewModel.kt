/*
 * Runs session loading as a step chain and reports progress to the UI and to event buses. On
 * creation it triggers ResumedEvent and requests the kid state. A kid user then loads private
 * candidates, and any other user loads private vars and then candidates, before completeSession
 * sets Success and triggers StartedEvent. Most failures along the way send a Logout event on the
 * session bus through loadSessionPrepare, but a generic error in the vars or candidates step moves
 * straight to completeSession. The UI reads getState and navigationFlow, and calls
 * finishLoadSession, getDorsaVikType, initMetrics and loadAppConsents itself.
 */
package com.calnono.one.session.ui.feature.load

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2 as Result
import app.events6.ResumedEvent
import app.events6.StartedEvent
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.navigation.usecase.GetNavigationUseCase
import com.calnono.one.domain.feature.gartaza.usecase.LoadPrivateCandidatesUseCase
import com.calnono.one.domain.feature.gartaza.usecase.LoadPrivateZenveVelVarsUseCase
import com.calnono.one.domain.feature.session.usecase.GetDorsaVikTypeUseCase
import com.calnono.one.domain.type.logout.LogoutCasesType
import com.calnono.one.domain.type.session.DorsaVikType
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.session.domain.usecase.CompleteSessionUseCase
import com.calnono.one.session.domain.usecase.LoadAppConsentsUseCase
import com.calnono.one.session.domain.usecase.SetUserMetricsUseCase
import com.calnono.one.session.domain.usecase.UserKidStateUseCase
import com.calnono.one.session.domain.usecase.UserKidStateUseCase.UserKidResult
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import play.services.PlayServicesChecker
import injection.config.AppScope
/**
 * Anvil adds this class to the app-scope multibinding of ViewModel, so it is built through the
 * injected factory.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class LoadSessionViewModel(
    private val loadSessionDataUseCase: UserKidStateUseCase,
    private val loadPrivateZenveVelVarsUseCase: LoadPrivateZenveVelVarsUseCase,
    private val privateCandidatesUseCase: LoadPrivateCandidatesUseCase,
    private val completeSessionUseCase: CompleteSessionUseCase,
    private val setUserMetricsUseCase: SetUserMetricsUseCase,
    private val sessionEvent: SessionEventBus,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val getDorsaVikTypeUseCase: GetDorsaVikTypeUseCase,
    private val getNavigationUseCase: GetNavigationUseCase,
    private val loadAppConsentsUseCase: LoadAppConsentsUseCase,
    private val coreEventBus: CoreEventBus
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Set to GlobalPositionCompleted on an Idle kid result, to Success by completeSession, to
     * MetricsLoaded by initMetrics, and back to Idle by finishLoadSession and getDorsaVikType.
     */
    private val state: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Idle)

    /**
     * The default Channel has no buffer, so each send in getNavigation suspends until a collector
     * takes it. receiveAsFlow hands each ReloadState to only one collector.
     */
    private val navigationChannel = Channel<ReloadState>()
    val navigationFlow = navigationChannel.receiveAsFlow()

    /**
     * Copied from isUserKid and read by finishLoadSession; it stays false if no Success kid result
     * ever arrives.
     */
    var back: Boolean = false

    /**
     * Loading starts in the constructor, so ResumedEvent and the kid-state request fire once for
     * each view model instance.
     */
    init {
        loadSession()
    }

    // Any error while loading the session logs the user out, unless a custom generic error handler is given
    private fun <T> FlowUseCase<Unit, T>.loadSessionPrepare(
        onGenericError: (suspend () -> Unit)? = null
    ): Flow<T> = safePrepare(
        onGenericError = onGenericError ?: {
            // Each failure kind maps to its own LogoutCasesType. A custom onGenericError replaces
            // only the generic case, so unauthorized and network failures still log out.
            sessionEvent.eventChannel.send(
                SessionEventBus.SessionEvent.Logout(LogoutCasesType.LOAD_PG_FAULT)
            )
        },
        onUnauthorized = {
            sessionEvent.eventChannel.send(
                SessionEventBus.SessionEvent.Logout(LogoutCasesType.LOAD_PG_UNAUTHORIZED)
            )
        },
        onNetworkUnavailable = {
            sessionEvent.eventChannel.send(
                SessionEventBus.SessionEvent.Logout(LogoutCasesType.LOAD_PG_NETWORK_FAULT)
            )
        }
    )

    /**
     * Last step of the chain, reached after candidates load or after a generic error in vars or
     * candidates. Its emission sets Success and only then triggers StartedEvent.
     */
    private fun completeSession() {
        completeSessionUseCase.loadSessionPrepare()
            .onEach {
                state.value = ViewState.Success
                coreEventBus.trigger(StartedEvent)
            }.launchIn(viewModelScope)
    }

    private fun loadSession() {
        coreEventBus.trigger(ResumedEvent)
        loadSessionDataUseCase.loadSessionPrepare()
            .onEach {
                // A Failure that arrives as data rather than as an error also logs out, using the
                // generic case type plus the error message.
                when (it) {
                    is Result.Failure -> sessionEvent.eventChannel.send(
                        SessionEventBus.SessionEvent.Logout(
                            LogoutCasesType.LOAD_PG_FAULT, it.error.message
                        )
                    )

                    is Result.Success -> {
                        when (val data = it.data) {
                            UserKidResult.Idle -> state.value =
                                ViewState.GlobalPositionCompleted

                            // Loading emissions change nothing; the state waits for Idle or
                            // Success.
                            UserKidResult.Loading -> {}
                            is UserKidResult.Success -> {
                                back = data.isUserKid
                                // Order of steps: a kid user goes candidates, then complete; any
                                // other user goes vars, then candidates, then complete.
                                if (data.isUserKid)
                                    loadPrivateCandidates()
                                else
                                    loadPrivateVars()
                            }
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    private fun loadPrivateVars() {
        loadPrivateZenveVelVarsUseCase.loadSessionPrepare(
            onGenericError = {
                completeSession()
            }
        )
            .onEach {
                // A generic error here skips the candidates step and goes straight to
                // completeSession.
                loadPrivateCandidates()
            }
            .launchIn(viewModelScope)
    }

    private fun loadPrivateCandidates() {
        privateCandidatesUseCase.loadSessionPrepare(
            onGenericError = {
                completeSession()
            }
        )
            .onEach {
                completeSession()
            }
            .launchIn(viewModelScope)
    }


    fun finishLoadSession() {
        // StateFlow replays its latest value to new collectors, so resetting to Idle stops a later
        // collector from seeing the old Success.
        state.value = ViewState.Idle
        // Sending on the event channel suspends, so it runs in a coroutine. true sends Dismissed
        // and false sends Idle.
        viewModelScope.launch {
            sessionEvent.eventChannel.send(
                if (back)
                    SessionEventBus.SessionEvent.Dismissed
                else
                    SessionEventBus.SessionEvent.Idle
            )
        }
    }

    fun getState(): StateFlow<ViewState> = state.asStateFlow()

    fun getDorsaVikType() {
        state.value = ViewState.Idle
        // Uses plain safePrepare instead of loadSessionPrepare, so the Logout handlers above are
        // not attached to this fetch.
        getDorsaVikTypeUseCase.safePrepare()
            .onEach {
                getNavigation(it)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Returns the Job from launchIn; an error uses the default logout handlers.
     */
    fun initMetrics() = setUserMetricsUseCase.loadSessionPrepare()
        .onEach {
            state.value = ViewState.MetricsLoaded
        }.launchIn(viewModelScope)

    /**
     * Play services availability is read once from the given context and passed in as the use case
     * parameter.
     */
    fun loadAppConsents(context: Context) {
        // Errors are ignored
        loadAppConsentsUseCase.safePrepare(PlayServicesChecker.isPlayServicesAvailable(context),{

        }).launchIn(viewModelScope)
    }

    /**
     * RELOAD sends Reload built from the pair's first and second items, and RELOAD_AND_BACK sends
     * ReloadAndBack. A null or any other type sends Reload(null, null), so the collector still
     * gets one message.
     */
    private fun getNavigation(dorsaVikType: DorsaVikType?) {
        getNavigationUseCase.safePrepare()
            .onEach { navigationWithData ->
                when (dorsaVikType) {
                    DorsaVikType.RELOAD -> navigationChannel.send(
                        ReloadState.Reload(
                            navigationWithData.first,
                            navigationWithData.second
                        )
                    )

                    DorsaVikType.RELOAD_AND_BACK -> navigationChannel.send(
                        ReloadState.ReloadAndBack(
                            navigationWithData.first,
                            navigationWithData.second
                        )
                    )

                    else -> navigationChannel.send(
                        ReloadState.Reload(
                            null,
                            null
                        )
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Reload's fields default to null, so Reload() equals the Reload(null, null) that
     * getNavigation sends. ReloadAndBack has no defaults and needs both values.
     */
    sealed class ReloadState {
        data class Reload(
            val navigation: InternalNavigation? = null,
            val data: NavigationData? = null,
        ) : ReloadState()

        data class ReloadAndBack(
            val navigation: InternalNavigation?,
            val data: NavigationData?,
        ) : ReloadState()
    }

    sealed class ViewState {
        data object Success : ViewState()
        data object Idle : ViewState()
        data object GlobalPositionCompleted : ViewState()
        data object MetricsLoaded : ViewState()
    }
}
