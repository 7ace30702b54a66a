/*
 * Decides whether the cookie-consent prompt should be shown and delivers that decision to the UI
 * as a one-shot event. A caller invokes checkIfAskForConsent. If allowed, it runs the consent use
 * case through the delegated safePrepare and collects the result in viewModelScope. Each
 * successful action is mapped to a ConsentState and sent into a rendezvous channel, which
 * actionFlow exposes to the screen.
 */
package com.calnono.one.pl.cookiespolicy.ui.feature.bottomsheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.cookiespolicy.domain.model.AskUserForCookieConsentAction
import com.calnono.one.pl.cookiespolicy.domain.usecase.CheckIfAskForCookieConsentUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import injection.config.AppScope
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class CheckIfShowCookiePolicyViewModel constructor(
    private val checkIfAskForCookieConsentUseCase: CheckIfAskForCookieConsentUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Matches the two AskUserForCookieConsentAction values handled below one-to-one.
     */
    sealed class ConsentState {
        data object AskForCookieConsent : ConsentState()
        data object NotAskForCookieConsent : ConsentState()
    }

    /**
     * With rendezvous capacity, send suspends the collecting coroutine until an actionFlow
     * collector takes the value, so nothing is buffered or dropped.
     */
    private val actionChannel = Channel<ConsentState>(
        capacity = Channel.RENDEZVOUS,
    )

    /**
     * receiveAsFlow gives each state to only one collector; several collectors compete for values.
     */
    val actionFlow: Flow<ConsentState> = actionChannel.receiveAsFlow()

    fun checkIfAskForConsent(
        canProceedWithCheck: Boolean,
    ) {
        // A false flag returns before any use-case work; each true call starts its own collection.
        if (!canProceedWithCheck) return
        // Errors are ignored; only a successful result emits an action.
        checkIfAskForCookieConsentUseCase
            .safePrepare(
                onGenericError = {},
                onUnauthorized = {},
                onNetworkUnavailable = {},
            )
            .onEach { result: Result2<AskUserForCookieConsentAction, Unit> ->
                if (result is Result2.Success) {
                    when (result.data) {
                        AskUserForCookieConsentAction.ASK_FOR_CONSENT ->
                            actionChannel.send(ConsentState.AskForCookieConsent)

                        AskUserForCookieConsentAction.DO_NOT_ASK_FOR_CONSENT ->
                            actionChannel.send(ConsentState.NotAskForCookieConsent)
                    }
                }
            }
            .launchIn(viewModelScope)
    }
}
