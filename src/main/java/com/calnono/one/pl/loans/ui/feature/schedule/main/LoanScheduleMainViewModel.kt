/*
 * Loads the selected loan's details and then its payment schedule, and exposes the result as a
 * StateFlow holding a loading flag, a loan name and schedule rows. Errors are sent separately as
 * one-shot actions through a channel. getLoanScheduleData chains two use-case flows: the details
 * result supplies the loan number for the schedule request, and each successful schedule becomes a
 * new State. Each call launches another collection in viewModelScope.
 */
package com.calnono.one.pl.loans.ui.feature.schedule.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import app.core.result.getOrThrow
import injection.config.AppScope
import app.history.HistoryItemMapper
import app.logging4.Logger2
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.loans.domain.usecase.GetLoanPaymentScheduleUseCase
import com.calnono.one.pl.loans.domain.usecase.GetSelectedLoanDetailsUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transform
import loan.schedule.LoanPaymentScheduleModelUI as LoanPaymentScheduleUi
import util.extensions.logTag

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class LoanScheduleMainViewModel(
    private val errorMapper: GlobalErrorMapper,
    private val getLoanPaymentScheduleUseCase: GetLoanPaymentScheduleUseCase,
    private val getSelectedLoanDetailsUseCase: GetSelectedLoanDetailsUseCase,
    private val mapper: HistoryItemMapper,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    private val stateFlow: MutableStateFlow<State> = MutableStateFlow(State.initial)
    /**
     * This is a rendezvous channel, so send suspends until something collects actions.
     * receiveAsFlow hands each action to only one collector.
     */
    private val actionChannel: Channel<ScheduleAction> = Channel()

    val state: StateFlow<State> get() = stateFlow
    val actions get() = actionChannel.receiveAsFlow()

    data class State(
        val loading: Boolean,
        val loanName: String?,
        val items: List<LoanPaymentScheduleUi>
    ) {
        companion object {
            val initial = State(
                loading = false,
                loanName = null,
                items = emptyList()
            )
        }
    }

    sealed interface ScheduleAction {
        data class GlobalError(val error: GlobalErrorType) : ScheduleAction
    }

    private data class LoanData(
        val loanName: String?,
        val schedule: List<LoanPaymentScheduleUi>?
    )

    /**
     * Used for all three safePrepare callbacks and for schedule failures, so each of those cases
     * becomes GENERIC_ERROR.
     */
    private suspend fun emitGenericError() {
        actionChannel.send(ScheduleAction.GlobalError(GlobalErrorType.GENERIC_ERROR))
    }

    // The loan name is only shown when there is a schedule to show with it
    private fun loanNameIfScheduled(loanData: LoanData): String? =
        loanData.loanName.takeIf { !loanData.schedule.isNullOrEmpty() }

    fun getLoanScheduleData() =
        getSelectedLoanDetailsUseCase.safePrepare(
            onGenericError = ::emitGenericError,
            onUnauthorized = ::emitGenericError,
            onNetworkUnavailable = ::emitGenericError
        )
            .flatMapLatest {
                // If this throws, the schedule request is skipped and the exception goes to catch
                // below, where errorMapper chooses the error type.
                val loanDetails = it.getOrThrow()
                // This publishes the name before the schedule arrives, and onEach later overwrites
                // it. Because of flatMapLatest, a newer details result cancels the schedule flow
                // started for the previous one.
                stateFlow.emit(state.value.copy(loanName = loanDetails.loanName))
                getLoanPaymentScheduleUseCase.safePrepare(
                    input = loanDetails.loanNumber,
                    onGenericError = ::emitGenericError,
                    onUnauthorized = ::emitGenericError,
                    onNetworkUnavailable = ::emitGenericError
                ).transform { result ->
                        when (result) {
                            //Handle error
                            is Result2.Failure -> {
                                // Nothing is emitted here, so onEach does not run and the state
                                // keeps loading = true.
                                emitGenericError()
                            }
                            //Handle success
                            is Result2.Success -> {
                                // The name and rows are emitted together so that onEach can decide
                                // whether the name stays visible.
                                emit(
                                    LoanData(
                                        loanName = loanDetails.loanName,
                                        schedule = mapper.mapItems(result.data ?: emptyList())
                                    )
                                )
                            }
                        }
                    }
            }
            .onStart {
                // copy keeps any name and items already in the state and only raises the loading
                // flag.
                stateFlow.emit(state.value.copy(loading = true))
            }
            .onEach {
                stateFlow.emit(
                    State(
                        loading = false,
                        loanName = loanNameIfScheduled(it),
                        items = it.schedule ?: emptyList()
                    )
                )
            }
            .catch {
                // catch ends the chain, so nothing emits after an error, and loading is left as it
                // was.
                Logger2.logAny(logTag(), it)
                actionChannel.send(
                    ScheduleAction.GlobalError(
                        errorMapper.map(
                            it
                        )
                    )
                )
            }
            .launchIn(viewModelScope)
}
