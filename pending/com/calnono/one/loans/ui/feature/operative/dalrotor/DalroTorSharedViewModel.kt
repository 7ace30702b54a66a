/*
 * Runs the DalroTor setup steps, reports progress as a state flow backed by a channel, and writes
 * the results into a wrapper kept in the injected store. preSetUp stores the loan list, then
 * either reports OkSetUp at once or, when a loan is already selected, chains into setUp. setUp
 * stores the chosen loan's details and wraps its work in Loading(true) and Loading(false). Because
 * the wrapper lives in the store, other holders of that store see the same data.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2 as Result
import app.store.Store
import app.store.StoreHolder
import app.amortization2.DalroTorPreSetUpModel
import app.amortization2.DalroTorSetUpModel
import app.amortization2.ScaResult
import app.loan2.LoanOperativeModel
import injection.config.AppScope
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.model.sca.ScaConfigurationModel
import com.calnono.one.domain.usecase.flow.prepare
import com.calnono.one.loans.domain.usecase.operative.dalrotor.PreSetUpDalroTorUseCase
import com.calnono.one.loans.domain.usecase.operative.dalrotor.SetUpDalroTorUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class DalroTorSharedViewModel(
    private val errorMapper: GlobalErrorMapper,
    private val setUpUseCase: SetUpDalroTorUseCase,
    private val preSetUpUseCase: PreSetUpDalroTorUseCase,
    override val store: Store,
) : ViewModel(), StoreHolder {

    /**
     * Each read or write of infoWrapper goes through the store, so no value is cached in this
     * object.
     */
    private val sharedDataDelegate = SharedDataDelegate()
    internal var infoWrapper by sharedDataDelegate
    /**
     * A Channel with default capacity is a rendezvous channel: each send suspends until a
     * collector takes the value, and receiveAsFlow gives each state to only one collector.
     */
    private val channel = Channel<DalroTorState>()
    val state: Flow<DalroTorState> = channel.receiveAsFlow()

    fun preSetUp(selectionStepCondition: Boolean) {
        preSetUpUseCase.prepare()
            .onEach { result ->
                if (result is Result.Success) {
                    val preSetUpModel = result.data
                    applyPreSetUpModel(preSetUpModel)
                    // With the condition set, setUp is not started here; with it clear and no
                    // selected loan, no state is sent at all.
                    if (selectionStepCondition) {
                        channel.send(DalroTorState.OkSetUp(result.data.scaConfiguration))
                    } else
                        preSetUpModel.selectedLoan?.let { setUp(it) }
                }
                if (result is Result.Failure) {
                    channel.send(DalroTorState.Error(result.error))
                }
            }
            .launchIn(viewModelScope)
    }

    fun setUp(loanModel: LoanOperativeModel) {
        setUpUseCase.prepare(SetUpDalroTorUseCase.Input(loanModel))
            .onEach { result ->
                if (result is Result.Success) {
                    val setUpModel = result.data
                    applySetUpModel(setUpModel)
                    channel.send(DalroTorState.OkSetUp(result.data.scaConfiguration))
                }
                if (result is Result.Failure) {
                    channel.send(DalroTorState.Error(result.error))
                }
            }
            .onStart {
                channel.send(DalroTorState.Loading(true))
            }
            .onCompletion {
                // onCompletion also runs on failure, so Loading(false) is sent before the catch
                // below maps the exception to GlobalError.
                channel.send(DalroTorState.Loading(false))
            }
            .catch { error ->
                channel.send(DalroTorState.GlobalError(errorMapper.map(error)))
            }
            .launchIn(viewModelScope)
    }

    private fun applyPreSetUpModel(preSetUpModel: DalroTorPreSetUpModel) {
        // With no wrapper in the store yet, the ?. skips the write and the loan list is not kept.
        infoWrapper?.accounts = preSetUpModel.loansList
    }

    private fun applySetUpModel(setUpModel: DalroTorSetUpModel) {
        infoWrapper?.apply {
            selectedAccount = setUpModel.originLoanModel
            accountAlias = setUpModel.loanDetailModel.alias
            loan = setUpModel.accountModel
            iban = setUpModel.ibanModel
            token = setUpModel.supportPhone
            setUpModel.confirmationViewConfigModel
            // Setting signature to null drops any value left over from an earlier setup.
            signature = null
        }
    }

    /**
     * Error carries the use case's ScaResult, while GlobalError carries a thrown exception mapped
     * by errorMapper.
     */
    sealed class DalroTorState {
        data class Loading(val visible: Boolean) : DalroTorState()
        data class GlobalError(val error: GlobalErrorType) : DalroTorState()
        data class Error(val dalroTorError: ScaResult) : DalroTorState()
        data class OkSetUp(val scaConfiguration: ScaConfigurationModel) : DalroTorState()
    }
}
