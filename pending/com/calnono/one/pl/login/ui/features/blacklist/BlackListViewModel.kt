/*
 * Runs the device-security use case and turns its list of blacklisted apps into UI state and a
 * one-off event. An empty list, or any failure during the check, sets Idle and sends
 * NoBackListedAppInstalled with the user id. A non-empty list starts a separate fraud-event report
 * and publishes BlacklistedAppDetected. uiState holds the latest result, and events carries the
 * all-clear signal through a channel. The class is bound into the AppScope ViewModel multibinding.
 */
package com.calnono.one.pl.login.ui.features.blacklist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.antifraud.AntifraudRequest
import app.antifraud.ListAppsType
import com.calnono.one.pl.domain.security.FraudEventDetectedUseCase
import com.calnono.one.pl.domain.security.model.BlacklistedAppModel
import com.calnono.one.pl.login.domain.usecase.CheckIsDeviceSecureUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import logging.AppLogger
import util.extensions.logTag

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class BlackListViewModel @Inject constructor(
    private val checkIsDeviceSecureUseCase: CheckIsDeviceSecureUseCase,
    private val fraudEventDetectedUseCase: FraudEventDetectedUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow<BlackListUiState>(BlackListUiState.Idle)
    val uiState: StateFlow<BlackListUiState> = _uiState

    /**
     * Rendezvous channel: send suspends until a collector of events takes the value, and each
     * value goes to only one collector.
     */
    private val eventChannel = Channel<NoBackListedAppInstalled>()
    val events = eventChannel.receiveAsFlow()

    /**
     * Each call starts a new collection in viewModelScope, so repeated calls run their checks side
     * by side.
     */
    fun startBlacklistCheck(userId: String) {
        checkBlacklistedApps(userId)
    }

    private fun checkBlacklistedApps(userId: String) {
        checkIsDeviceSecureUseCase.prepare(Unit)
            .onEach { blackListedApps ->
                if (blackListedApps.isEmpty()) {
                    _uiState.value = BlackListUiState.Idle

                    eventChannel.send(
                        NoBackListedAppInstalled(userId)
                    )
                } else {
                    // Launched as its own job, so the state update below does not wait for the
                    // report, and the catch below does not see the report's errors.
                    fraudEventDetectedUseCase.prepare(
                        AntifraudRequest(
                            userId = userId.toLongOrNull() ?: 0,
                            listApps = blackListedApps.map {
                                ListAppsType(it.appSign, it.packageName)
                            }
                        )
                    ).launchIn(this@BlackListViewModel.viewModelScope)

                    _uiState.value = BlackListUiState.BlacklistedAppDetected(
                        blacklistedApps = blackListedApps
                    )
                }
            }.catch { throwable ->
                AppLogger.logError(logTag, "exception during blacklist check", throwable)
                _uiState.value = BlackListUiState.Idle
                eventChannel.send(NoBackListedAppInstalled(userId))
            }
            .launchIn(viewModelScope)
    }

    sealed class BlackListUiState {

        object Idle : BlackListUiState()

        data class BlacklistedAppDetected(
            val blacklistedApps: List<BlacklistedAppModel>
        ) : BlackListUiState()
    }

    data class NoBackListedAppInstalled(val userId: String)
}
