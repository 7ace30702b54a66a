/*
 * Keeps the state of a loan account change that several screens share, and tells the UI what
 * happened through one-off events. `preSetUp` and `setUp` run their use cases and write each
 * successful result into a wrapper kept in the shared `Store`. They then send a `ViewState` event
 * through a channel. When `preSetUp` is called without the selection step, it chains straight into
 * `setUp` using the loan it got back, so both steps fill the same wrapper in turn.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2 as Result
import app.loan2.LoanOperativeModel
import app.store.Store
import app.store.StoreHolder
import injection.config.AppScope
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.model.sca.ScaConfigurationModel
import com.calnono.one.domain.usecase.flow.prepare
import com.calnono.one.loans.domain.usecase.operative.changeaccount.PreSetUpValviTixUseCase
import com.calnono.one.loans.domain.usecase.operative.changeaccount.SetUpValviTixUseCase
import loan.changeaccount.state.ChangeAccountState as ValviTixInfoWrapper
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import sca.changeaccount.ValviTixPreSetUpModel
import sca.changeaccount.ValviTixSetUpModel
import sca.changeaccount.ScaResult

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class ValviTixSharedViewModel(
    private val errorMapper: GlobalErrorMapper,
    private val setUpUseCase: SetUpValviTixUseCase,
    private val preSetUpUseCase: PreSetUpValviTixUseCase,
    override val store: Store
) : ViewModel(), StoreHolder {

    // Stored in the shared data under the wrapper's class name
    internal var infoWrapper: ValviTixInfoWrapper? by object :
        ReadWriteProperty<StoreHolder, ValviTixInfoWrapper?> {
        // The canonical name is null for local or anonymous classes, so the plain JVM name is used
        // as the key instead; reads and writes build the key the same way, so they always meet the
        // same entry.
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): ValviTixInfoWrapper? {
            val canonicalName = ValviTixInfoWrapper::class.java.canonicalName
            return thisRef.store.get(canonicalName ?: ValviTixInfoWrapper::class.java.name)
        }

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: ValviTixInfoWrapper?) {
            val canonicalName = ValviTixInfoWrapper::class.java.canonicalName
            thisRef.store.put(canonicalName ?: ValviTixInfoWrapper::class.java.name, value)
        }
    }
    /**
     * A default `Channel` has no buffer, so each `send` suspends until a collector takes the
     * event; `receiveAsFlow` hands each event to only one collector.
     */
    private val eventChannel = Channel<ViewState>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * If no wrapper has been stored yet, the safe call skips the update and the result is dropped
     * silently.
     */
    private fun applyPreSetUp(preSetUpModel: ValviTixPreSetUpModel) {
        infoWrapper?.run {
            setAccounts(preSetUpModel.loansList)
        }
    }

    private fun applySetUp(setUpModel: ValviTixSetUpModel) {
        infoWrapper?.run {
            setSelectedAccount(setUpModel.originLoanModel)
            setLoanAlias(setUpModel.loanDetailModel.alias)
            setLoans(setUpModel.validAccounts)
            setUpModel.confirmationViewConfigModel
            // Optional info is always cleared here
            setOptionalInfo(null)
        }
    }

    /**
     * This flow has no loading events or `catch`, so an exception thrown here is not turned into a
     * `GlobalError` event.
     */
    fun preSetUp(selectionStepCondition: Boolean) {
        preSetUpUseCase.prepare()
            .onEach { result ->
                if (result is Result.Success) {
                    val model = result.data
                    applyPreSetUp(model)
                    if (selectionStepCondition) {
                        eventChannel.send(ViewState.OkSetUp(model.scaConfiguration))
                    } else {
                        // With the selection step off and a `selectedLoan` present, setup runs at
                        // once. If `selectedLoan` is null, no event is sent.
                        model.selectedLoan?.let { setUp(it) }
                    }
                }
                if (result is Result.Failure) {
                    eventChannel.send(ViewState.Error(result.error))
                }
            }
            .launchIn(viewModelScope)
    }

    fun setUp(loanModel: LoanOperativeModel) {
        setUpUseCase.prepare(SetUpValviTixUseCase.Input(loanModel))
            .onEach { result ->
                if (result is Result.Success) {
                    val model = result.data
                    applySetUp(model)
                    eventChannel.send(ViewState.OkSetUp(model.scaConfiguration))
                }
                if (result is Result.Failure) {
                    eventChannel.send(ViewState.Error(result.error))
                }
            }
            .onStart { eventChannel.send(ViewState.Loading(true)) }
            .onCompletion { eventChannel.send(ViewState.Loading(false)) }
            .catch { error -> eventChannel.send(ViewState.GlobalError(errorMapper.map(error))) }
            .launchIn(viewModelScope)
    }

    /**
     * `Error` carries a domain `ScaResult` from a failed result. `GlobalError` only comes from
     * exceptions mapped by `errorMapper`.
     */
    sealed class ViewState {
        data class OkSetUp(val scaConfiguration: ScaConfigurationModel) : ViewState()
        data class Error(val valviTixError: ScaResult) : ViewState()
        data class GlobalError(val error: GlobalErrorType) : ViewState()
        data class Loading(val visible: Boolean) : ViewState()
    }
}
