/*
 * Checks whether the current customer context may send money and reports the answer as a one-off
 * navigation event. verifySendMoneyNavigation passes the use case and
 * SendMoneyNavigation.SHORTCUT_SENDMONEY to the delegated safePrepare. Each Result.Success
 * carrying true becomes Allowed, and false becomes Denied. The event goes out through
 * navigationFlow. Results that are not Success send no event.
 */
package com.calnono.one.pl.customer.ui.feature.context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2 as Result
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.customer.domain.usecase.GetIsCustomerContextAllowedToSendMoneyUseCase
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Binds the class into the app-scope ViewModel multibinding.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class SendMoneyCustomerContextVerificationViewModel(
    private val allowedToSendMoneyUseCase: GetIsCustomerContextAllowedToSendMoneyUseCase,
    safeFlowDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowDelegate {
    sealed class NavigationOutcome {
        object Allowed : NavigationOutcome()
        object Denied : NavigationOutcome()
    }

    /**
     * The channel has no buffer, so send suspends until a collector takes the event. receiveAsFlow
     * gives each event to exactly one collector.
     */
    private val navigationChannel = Channel<NavigationOutcome>()
    val navigationFlow = navigationChannel.receiveAsFlow()

    /**
     * Each call launches a new collection in viewModelScope, so two calls run the check twice and
     * can emit two outcomes. The collection is cancelled when the ViewModel is cleared.
     */
    fun verifySendMoneyNavigation() {
        safePrepare(allowedToSendMoneyUseCase, SendMoneyNavigation.SHORTCUT_SENDMONEY)
            .onEach { result ->
                if (result is Result.Success) {
                    val allowed = result.data
                    navigationChannel.send(
                        if (allowed) NavigationOutcome.Allowed
                        else NavigationOutcome.Denied
                    )
                }
            }.launchIn(viewModelScope)
    }
}
