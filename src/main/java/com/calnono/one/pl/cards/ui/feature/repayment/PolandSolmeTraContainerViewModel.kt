/*
 * Gives the container fragment a one-shot event stream. setIsForceCardSelected runs
 * SetForceCardSelectedUseCase through the delegate's safePrepare, and when that flow ends it sends
 * the navigation event.
 */
package com.calnono.one.pl.cards.ui.feature.repayment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment.SetForceCardSelectedUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.receiveAsFlow
import injection.config.AppScope
@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
internal class PolandSolmeTraContainerViewModel(
    private val setForceCardSelectedUseCase: SetForceCardSelectedUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {
    /**
     * A rendezvous channel, so send suspends until a collector receives the event. With
     * receiveAsFlow, each event reaches only one collector.
     */
    private val channel = Channel<PolandSolmeTraContainerViewEvent>()
    val events = channel.receiveAsFlow()

    fun setIsForceCardSelected(isForceCardSelected: Boolean) {
        setForceCardSelectedUseCase.safePrepare(
            input = isForceCardSelected
        ).onCompletion {
            channel.send(PolandSolmeTraContainerViewEvent.NavigateToMainRepaymentCardView)
        }.catch { }.launchIn(viewModelScope)
    }
}
