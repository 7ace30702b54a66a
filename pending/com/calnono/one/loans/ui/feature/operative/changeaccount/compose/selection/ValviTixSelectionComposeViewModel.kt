/*
 * Runs the account-selection step of a change-account flow. It keeps the chosen loan account in a
 * StateFlow, and on continue it runs a pre-confirm use case for that account. onEvent is the entry
 * point: AccountSelected records the choice and hides the error, and ContinueButtonClicked either
 * starts preConfirm or shows the error when nothing is chosen. A successful result is written into
 * the shared ChangeAccountState held in the Store, through a delegate keyed by class name.
 * Outcomes go out as one-shot effects: Loading(true), then Success or Error, then Loading(false),
 * or GlobalError on exceptions.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.compose.selection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2 as Result
import app.store.Store
import app.store.StoreHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import injection.config.AppScope
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.loans.domain.usecase.operative.changeaccount.PreConfirmValviTixUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import loan.changeaccount.state.ChangeAccountState
import loan.model.LoanAccountModel

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class ValviTixSelectionComposeViewModel(
    private val preConfirmValviTixUseCase: PreConfirmValviTixUseCase,
    private val errorMapper: GlobalErrorMapper,
    private val sharedDataInterface: Store,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {
    override val store: Store
        get() = sharedDataInterface

    /**
     * Every read and write goes to the store rather than a backing field. When nothing is stored
     * the value is null, so updateAccountInfo then changes nothing.
     */
    internal var infoWrapper: ChangeAccountState? by SharedDataDelegate()

    /**
     * The initial state comes from the stored state once, at construction. Later store changes do
     * not flow into uiState.
     */
    private val _uiState = MutableStateFlow(
        infoWrapper?.toSelectionModel()
            ?: ValviTixSelectionViewState()
    )
    val uiState = _uiState.asStateFlow()

    /**
     * With no replay or buffer, an emit made while no collector is subscribed is dropped.
     */
    private val _events = MutableSharedFlow<ValviTixSelectionState>()
    val effects = _events.asSharedFlow()

    private fun preConfirm(selectedAccount: LoanAccountModel) {
        // catch sits after onEach, onStart and onCompletion, so an exception from the use case
        // flow or from any of those handlers becomes a GlobalError effect.
        preConfirmValviTixUseCase.safePrepare(
            PreConfirmValviTixUseCase.Input(selectedAccount)
        ).onEach { result ->
            if (result is Result.Success) {
                // The store is updated before the Success effect, so a collector reacting to
                // Success already sees the new reference and loan.
                updateAccountInfo(selectedAccount, result.data)
                _uiState.update { it.copy(selectedAccount = selectedAccount) }
                _events.emit(ValviTixSelectionState.Success)
            }

            if (result is Result.Failure)
                _events.emit(ValviTixSelectionState.Error(result.error))
        }.onStart { _events.emit(ValviTixSelectionState.Loading(true)) }
            .onCompletion { _events.emit(ValviTixSelectionState.Loading(false)) }
            .catch { exception -> _events.emit(ValviTixSelectionState.GlobalError(errorMapper.map(exception))) }
            .launchIn(viewModelScope)
    }

    /**
     * The use case's success data is stored as the reference through setReference, and the account
     * becomes selectedLoan.
     */
    private fun updateAccountInfo(account: LoanAccountModel, accountHolder: String) {
        infoWrapper?.apply {
            setReference(accountHolder)
            selectedLoan = account
        }
    }

    fun onEvent(event: ValviTixSelectionEvent) {
        when (event) {
            is ValviTixSelectionEvent.AccountSelected -> {
                _uiState.update {
                    it.copy(
                        isSelectOptionErrorVisible = false,
                        selectedAccount = event.loanAccountModel
                    )
                }
            }

            is ValviTixSelectionEvent.ContinueButtonClicked -> {
                // If no account is selected, no call is made and only the error flag is raised. A
                // later AccountSelected clears it again.
                uiState.value.selectedAccount?.let(::preConfirm)
                    ?: _uiState.update { it.copy(isSelectOptionErrorVisible = true) }
            }
        }
    }

    // Reads and writes the info wrapper in the shared store, keyed by its class name.
    private class SharedDataDelegate : ReadWriteProperty<StoreHolder, ChangeAccountState?> {
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): ChangeAccountState? {
            // canonicalName is null for local or anonymous classes, so the binary name is the
            // fallback. get and put build the same key, so they always address the same entry.
            return thisRef.store.get<ChangeAccountState>(ChangeAccountState::class.java.canonicalName ?: ChangeAccountState::class.java.name)
        }

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: ChangeAccountState?,
        ) {
            thisRef.store.put(ChangeAccountState::class.java.canonicalName ?: ChangeAccountState::class.java.name, value)
        }
    }
}
