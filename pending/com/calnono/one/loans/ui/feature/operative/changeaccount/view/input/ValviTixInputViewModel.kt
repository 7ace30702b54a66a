/*
 * Runs the pre-confirmation step for changing a loan's account and reports progress to the screen
 * as State events over a channel. preConfirm launches the use case flow in viewModelScope. On
 * success it writes the chosen account and the returned string into the shared ChangeAccountState
 * through StoreDelegate, then emits Continue. A failure emits Error, and a thrown exception
 * becomes GlobalError.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.view.input

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import app.store.Store
import app.store.StoreHolder
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.loans.domain.usecase.operative.changeaccount.PreConfirmValviTixUseCase
import loan.changeaccount.state.ChangeAccountState as ValviTixInfoWrapper
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import loan.model.LoanAccountModel
import sca.changeaccount.ScaResult

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class ValviTixInputViewModel(
    private val preConfirmValviTixUseCase: PreConfirmValviTixUseCase,
    private val errorMapper: GlobalErrorMapper,
    override val store: Store
) : ViewModel(), StoreHolder {

    sealed class State {
        object Continue : State()
        data class Loading(val visible: Boolean) : State()
        data class Error(val valviTixError: ScaResult) : State()
        data class GlobalError(val error: GlobalErrorType) : State()
    }

    /**
     * A default Channel is a rendezvous channel, so each send suspends until a collector takes the
     * event, and receiveAsFlow hands each event to only one collector.
     */
    private val channel = Channel<State>()
    val flow = channel.receiveAsFlow()
    internal var infoWrapper: ValviTixInfoWrapper? by StoreDelegate()

    /**
     * Success emits Loading(true), Continue, Loading(false). On an exception, onCompletion runs
     * before the downstream catch, so the order is Loading(true), Loading(false), GlobalError.
     */
    fun preConfirm(selectedAccount: LoanAccountModel) {
        preConfirmValviTixUseCase.prepare(PreConfirmValviTixUseCase.Input(selectedAccount))
            .onEach { result ->
                if (result is Result2.Success) {
                    // The store is updated before Continue is sent, so anything that reacts to
                    // Continue reads the new account.
                    updateAccount(selectedAccount, result.data)
                    channel.send(State.Continue)
                }
                // Two independent checks: a Result2 that is neither Success nor Failure sends
                // nothing.
                if (result is Result2.Failure)
                    channel.send(State.Error(result.error))
            }.onStart { channel.send(State.Loading(true)) }
            .onCompletion { channel.send(State.Loading(false)) }
            .catch { channel.send(State.GlobalError(errorMapper.map(it))) }
            .launchIn(viewModelScope)
    }

    /**
     * If nothing is stored under the key yet, infoWrapper is null and nothing is written, but
     * preConfirm still sends Continue.
     */
    private fun updateAccount(account: LoanAccountModel, accountHolder: String) {
        infoWrapper?.apply {
            this.reference = accountHolder
            this.selectedLoan = account
        }
    }
}
