/*
 * Drives a loan selection step whose data lives in a wrapper object held in a shared Store rather
 * than in the view model itself. preSetUp loads the account list into that wrapper, then either
 * signals that selection can go ahead or runs set-up at once for a preselected loan. runSetUp
 * writes its results into the wrapper, and syncUiState rebuilds the exposed selection state from
 * it. One-off outcomes such as loading, success and errors are sent through a separate effects
 * flow. While the wrapper is absent, updates to it do nothing and the UI state stays as it is.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.compose

import app.amortization2.DalroTorPreSetUpModel
import app.amortization2.DalroTorSetUpModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.loans.domain.usecase.operative.dalrotor.PreSetUpDalroTorUseCase
import com.calnono.one.loans.domain.usecase.operative.dalrotor.SetUpDalroTorUseCase
import com.calnono.one.loans.ui.feature.operative.dalrotor.compose.selection.DalroTorSelectionViewState
import loans.ui.dalrotor.DalroTorState as DalroTorInfoWrapper
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import app.loan2.LoanOperativeModel
import injection.config.AppScope
import app.store.Store
import app.store.StoreHolder

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class DalroTorSharedComposeViewModel(
    private val errorMapper: GlobalErrorMapper,
    private val setUpUseCase: SetUpDalroTorUseCase,
    private val preSetUpUseCase: PreSetUpDalroTorUseCase,
    private val sharedData: Store,
    private val safeFlowDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowDelegate {

    override val store: Store
        get() = sharedData

    /**
     * Every read and write goes through the Store, so nothing is cached here. Any other holder of
     * the same Store sees the same wrapper, and null means nothing has been stored yet.
     */
    internal var infoWrapper: DalroTorInfoWrapper? by SharedModelDelegate()

    /**
     * A MutableSharedFlow with no replay: events emitted while no collector is subscribed are
     * lost.
     */
    private val _effects = MutableSharedFlow<Any>()
    val effectsFlow = _effects.asSharedFlow()

    /**
     * Starts from the wrapper's selection if a wrapper is already stored, so a view model created
     * later picks up earlier progress.
     */
    private val _uiState = MutableStateFlow(infoWrapper?.buildSelection() ?: DalroTorSelectionViewState())
    private val state = _uiState.asStateFlow()
    val uiState: StateFlow<DalroTorSelectionViewState>
        get() = state

    fun onEvent(event: SelectionEvent) {
        when (event) {
            is SelectionEvent.ContinueClicked -> {
                val loanModel = event.loanModel
                // With no loan chosen, only the error flag is raised and set-up is not started.
                if (loanModel == null) {
                    _uiState.update { state ->
                        state.copy(isSelectOptionErrorVisible = true)
                    }
                } else {
                    _uiState.update { state ->
                        state.copy(isSelectOptionErrorVisible = false)
                    }
                    runSetUp(loanModel)
                }
            }

            is SelectionEvent.LoanSelected -> _uiState.update { state ->
                state.copy(
                    isSelectOptionErrorVisible = false,
                    loanModel = event.loanModel
                )
            }
        }
    }

    /**
     * onStart emits loading true before the use case runs, and onCompletion emits loading false
     * after success, failure or a thrown exception. Because catch comes after onCompletion,
     * loading false is sent before the global error. Each call starts a new collection in
     * viewModelScope.
     */
    private fun runSetUp(loanModel: LoanOperativeModel) {
        safePrepare(setUpUseCase, SetUpDalroTorUseCase.Input(loanModel))
            .onEach { result ->
                result.onSuccess { setupModel ->
                    updateSetUpModel(setupModel)
                    _effects.emit(ViewModelEvent.OkSetUpEvent(setupModel.scaConfiguration))
                }
                // Failures returned inside the result become ErrorEvent, while exceptions thrown
                // by the flow reach catch and become GlobalErrorEvent.
                result.onFailure {
                    _effects.emit(ViewModelEvent.ErrorEvent(it))
                }
            }
            .onStart {
                _effects.emit(ViewModelEvent.LoadingEvent(true))
            }
            .onCompletion { _effects.emit(ViewModelEvent.LoadingEvent(false)) }
            .catch { _effects.emit(ViewModelEvent.GlobalErrorEvent(errorMapper.map(it))) }
            .launchIn(viewModelScope)
    }

    /**
     * Only the account list is stored. The UI state is still resynced so the selection screen
     * shows the new accounts.
     */
    private fun updatePreSetUpModel(preSetUpModel: DalroTorPreSetUpModel) {
        infoWrapper?.apply {
            accounts = preSetUpModel.loansList
        }
        syncUiState()
    }

    /**
     * Overwrites the set-up fields from the latest result and resets signatureStatus to null, so a
     * signature state from an earlier set-up is not carried over.
     */
    private fun updateSetUpModel(setupModel: DalroTorSetUpModel) {
        infoWrapper?.apply {
            selectedAccount = setupModel.originLoanModel
            accountAlias = setupModel.loanDetailModel.alias
            loan = setupModel.accountModel
            iban = setupModel.ibanModel
            token = setupModel.supportPhone
            setupModel.confirmationViewConfigModel
            signatureStatus = null
        }
        syncUiState()
    }

    /**
     * When selectionStepCondition is true, this emits success with the pre-set-up configuration so
     * the user can pick a loan. Otherwise it goes straight to set-up for the preselected loan, and
     * emits nothing if there is none. No loading events are emitted here.
     */
    fun preSetUp(selectionStepCondition: Boolean) {
        safePrepare(preSetUpUseCase)
            .onEach { result ->
                result.onSuccess { preSetUpModel ->
                    updatePreSetUpModel(preSetUpModel)
                    if (selectionStepCondition) {
                        _effects.emit(ViewModelEvent.OkSetUpEvent(preSetUpModel.scaConfiguration))
                    } else {
                        preSetUpModel.selectedLoan?.let { loanModel ->
                            runSetUp(loanModel)
                        }
                    }
                }
                result.onFailure {
                    _effects.emit(ViewModelEvent.ErrorEvent(it))
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Replaces the whole state with the one built from the wrapper, so values set earlier by
     * onEvent are not kept unless buildSelection carries them. If the wrapper is null, the current
     * state stays.
     */
    private fun syncUiState() {
        _uiState.update { currentState ->
            infoWrapper?.buildSelection() ?: currentState
        }
    }

    // Reads and writes the info wrapper in the shared store, keyed by its class name.
    private class SharedModelDelegate :
        ReadWriteProperty<StoreHolder, DalroTorInfoWrapper?> {

        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>
        ): DalroTorInfoWrapper? {
            // canonicalName is null for local or anonymous classes, hence the fallback to name.
            // getValue and setValue must build the same key or stored values would not be found.
            return thisRef.store.get(DalroTorInfoWrapper::class.java.canonicalName
                ?: DalroTorInfoWrapper::class.java.name)
        }

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: DalroTorInfoWrapper?
        ) {
            thisRef.store.put(
                DalroTorInfoWrapper::class.java.canonicalName
                    ?: DalroTorInfoWrapper::class.java.name,
                value
            )
        }
    }
}
