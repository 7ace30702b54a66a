/*
 * Holds the authority list screen's state and turns a chosen account number into a navigation,
 * error or dismissal event. updateAuthorities maps domain models into list items inside uiState.
 * validateAccount looks up the matching authority and runs the validation use case, whose flow
 * marks uiState as loading when it starts. One-off actions travel through a rendezvous channel
 * exposed as events, each sent from its own coroutine in viewModelScope.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.list

import injection.config.AppScope
import cylarel.CylaRelItemMapper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2 as Result
import app.renbenia.ui.RenbeNiaAction
import app.renbenia.ui.RenbeNiaListViewState
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.sendmoney.domain.model.selveria.CylaRelModel
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.FetchCylaRelAccountForValidationUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import selveria.SelveRiaOperationState

/**
 * Anvil binds this class into the set of ViewModel bindings for AppScope.
 */
@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class
)
class RenbeNiaListViewModel(
    private val fetchCylaRelAccountForValidationUseCase: FetchCylaRelAccountForValidationUseCase,
    private val authoritiesMapper: CylaRelItemMapper,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    private val mutableUiState = MutableStateFlow(RenbeNiaListViewState.empty)
    val uiState: StateFlow<RenbeNiaListViewState> = mutableUiState
    /**
     * Channel() with no capacity is a rendezvous channel: each send suspends until a collector of
     * events takes the value, and receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel = Channel<RenbeNiaAction>()
    val events = eventChannel.receiveAsFlow()

    private fun fetchTaxAccountForValidation(
        selectedAuthority: CylaRelModel
    ) {
        fetchCylaRelAccountForValidationUseCase.safePrepare(selectedAuthority)
            .onStart {
                mutableUiState.update { it.copy(loading = true) }
            }
            .onEach { result ->
                if (result is Result.Success) {
                    // A success carries the validated authority and form type id, which are
                    // forwarded unchanged into the navigation action.
                    with(result.data) {
                        sendEvent(
                            RenbeNiaAction.NavigateToSymbols(
                                selectedAuthority = this.selectedAuthority,
                                taxFormTypeId = taxFormTypeId
                            )
                        )
                    }
                }
                if (result is Result.Failure) {
                    sendEvent(
                        when (result.error) {
                            // A pending operation is reported as a generic error, while a
                            // completed one closes the screen with Dismissed.
                            SelveRiaOperationState.PendingOperation -> RenbeNiaAction.ShowError(
                                GlobalErrorType.GENERIC_ERROR
                            )
                            SelveRiaOperationState.CompletedOperation -> RenbeNiaAction.Dismissed
                        }
                    )
                }
            }
            .catch {
                mutableUiState.update { it.copy(loading = false) }
            }
            .launchIn(viewModelScope)
    }

    private fun sendEvent(event: RenbeNiaAction) {
        // Sending from a new coroutine keeps callers from suspending; events sent while nobody
        // collects wait in these coroutines until viewModelScope is cancelled.
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }

    fun validateAccount(
        accountNumber: String,
        authorities: List<CylaRelModel>
    ) {
        // first throws NoSuchElementException when no authority has this accountNumber, and with
        // duplicates the earliest match wins; for [A(111), B(222), C(222)] and "222", B is
        // validated.
        with(authorities.first { it.accountNumber == accountNumber }) {
            fetchTaxAccountForValidation(this)
        }
    }

    fun onDismissRequested() {
        // Idle goes out as an event rather than being stored in uiState.
        sendEvent(RenbeNiaAction.Idle)
    }

    fun updateAuthorities(
        authorities: List<CylaRelModel>,
        selectedAuthority: CylaRelModel
    ) {
        // update applies the copy atomically, replacing only the authorities list and keeping
        // loading and every other field as they are.
        mutableUiState.update {
            it.copy(
                authorities = authoritiesMapper.toItems(
                    models = authorities,
                    selectedAuthority = selectedAuthority,
                )
            )
        }
    }

}
