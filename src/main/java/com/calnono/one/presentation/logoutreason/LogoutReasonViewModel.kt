/*
 * Turns each logout reason into analytics, a core bus event and a one-shot screen event.
 * checkLogoutReason gets a flow from safePrepare, reached through the delegated
 * SafeFlowUseCaseDelegate, and collects it in viewModelScope. For each reason it may track the
 * token-out screen, always triggers the core event bus, then emits Info or Error on events unless
 * the background-expiry case is held back. The screen observes events to react to the outcome.
 */
package com.calnono.one.presentation.logoutreason

import injection.config.AppScope
import analytics2.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events6.LogoutReason as LogoutReason2
import currency.format.CurrencyFormatOptions
import com.calnono.one.domain.common.tracker.TrackerTag
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.logoutreason.usecase.GetLogoutReasonUseCase
import com.calnono.one.domain.type.logout.LogoutCasesType
import com.calnono.one.presentation.event.CoreEventBus
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class LogoutReasonViewModel(
    private val getLogoutReasonUseCase: GetLogoutReasonUseCase,
    private val trackerManager: AnalyticsTracker,
    private val coreEventBus: CoreEventBus,
    private val coreConfig: CurrencyFormatOptions,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * This has no replay or buffer, so emit suspends until every current collector takes the
     * event, and an event emitted while nothing collects is lost.
     */
    private val mutableEvents = MutableSharedFlow<LogoutReasonViewModelEvent>()
    val events = mutableEvents.asSharedFlow()

    /**
     * Each call starts a separate collection, so calling it twice runs the use case twice and
     * emits events from both.
     */
    fun checkLogoutReason() {
        safePrepare(getLogoutReasonUseCase)
            .onEach { logoutReason ->
                if (logoutReason.logoutCasesTypes == LogoutCasesType.RENEW_SESSION_FAULT
                    || logoutReason.logoutCasesTypes == LogoutCasesType.EXPIRED_SESSION
                    || logoutReason.logoutCasesTypes == LogoutCasesType.EXPIRED_SESSION_BACKGROUND
                ) {
                    // Only the three session-failure reasons are tracked as the token-out screen,
                    // and LOGOUT_BY_USER and other reasons skip it.
                    trackerManager.trackScreen(TrackerTag.TokenOut.TOKEN_OUT.screenName)
                }
                // This runs before the early return below, so bus handlers receive every reason,
                // including the held-back background expiry.
                coreEventBus.trigger(LogoutReason2(logoutReason.logoutCasesTypes))
                // For example, EXPIRED_SESSION_BACKGROUND with isEnabled true is tracked and sent
                // to the bus but emits nothing. With isEnabled false, it falls through to Error.
                if(logoutReason.logoutCasesTypes == LogoutCasesType.EXPIRED_SESSION_BACKGROUND && coreConfig.isEnabled) return@onEach
                when (logoutReason.logoutCasesTypes) {

                    // Only a user-initiated logout counts as informational. Every other reason,
                    // the session cases included, becomes Error.
                    LogoutCasesType.LOGOUT_BY_USER -> mutableEvents.emit(
                        LogoutReasonViewModelEvent.Info(
                            logoutReason.errorMessage,
                            logoutReason.logoutCasesTypes
                        )
                    )

                    else -> mutableEvents.emit(
                        LogoutReasonViewModelEvent.Error(
                            logoutReason.errorMessage,
                            logoutReason.logoutCasesTypes
                        )
                    )
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Both variants carry the reason's nullable message and its type, so the screen can tell the
     * cases apart.
     */
    sealed interface LogoutReasonViewModelEvent {
        data class Info(
            val infoMessage: String?,
            val reason: LogoutCasesType
        ) : LogoutReasonViewModelEvent

        data class Error(
            val errorMessage: String?,
            val reason: LogoutCasesType
        ) : LogoutReasonViewModelEvent
    }
}
