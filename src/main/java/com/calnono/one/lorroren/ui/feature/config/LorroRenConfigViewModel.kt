/*
 * Exposes bank configuration data as a state flow and one-off actions as a shared event flow. Each
 * public method builds a flow with the delegate's safePrepare and collects it in viewModelScope,
 * so the work stops when the ViewModel is cleared. Only getLorroRen changes state.
 */
package com.calnono.one.lorroren.ui.feature.config

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lorroren.BankModel
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.lorroren.common.locations.LorroRenLocations.Configuration
import com.calnono.one.lorroren.domain.usecase.GetLorroRenConfigurationOfferUseCase
import com.calnono.one.lorroren.domain.usecase.GetLorroRenUseCase
import com.calnono.one.lorroren.domain.usecase.LoadOtherBankSelectedUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
/**
 * Implementing SafeFlowUseCaseDelegate by delegate forwards that interface's members, including
 * safePrepare, to the injected delegate.
 */
class LorroRenConfigViewModel(
    private val delegate: SafeFlowUseCaseDelegate,
    private val lorroRenUseCase: GetLorroRenUseCase,
    private val configurationOfferUseCase: GetLorroRenConfigurationOfferUseCase,
    private val loadBankSelectedUseCase: LoadOtherBankSelectedUseCase
) : ViewModel(), SafeFlowUseCaseDelegate by delegate {

    /**
     * Stays Initial until getLorroRen runs; state always holds the latest value for new
     * collectors.
     */
    private val mutableState = MutableStateFlow<UiState>(UiState.Initial)
    val state = mutableState.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while nothing collects events is dropped.
     */
    private val mutableEvents = MutableSharedFlow<Event>()
    val events = mutableEvents.asSharedFlow()

    /**
     * Each call launches a separate collection. State goes to Loading before the first item, then
     * to LorroRenData for every emitted list, so two calls can interleave their updates.
     */
    fun getLorroRen() {
        safePrepare(lorroRenUseCase)
            .onStart { mutableState.value = UiState.Loading }
            .onEach { lorroRenList ->
                mutableState.value = UiState.LorroRenData(lorroRenList)
            }.launchIn(viewModelScope)
    }

    /**
     * The empty catch ends the collection on an upstream error without emitting any event.
     */
    fun getOfferUpdateLorroRen() {
        safePrepare(configurationOfferUseCase, Configuration.GP_MANAGE_OTHER_BANKS)
            .onEach { offer ->
                mutableEvents.emit(Event.UpdatePermissions(offer))
            }.catch {
            }.launchIn(viewModelScope)
    }

    /**
     * A null result emits nothing, so a bankId with no selected bank produces no event.
     */
    fun getBankSelected(bankId: String) {
        safePrepare(loadBankSelectedUseCase, bankId)
            .onEach { bankSelected ->
                bankSelected?.let { mutableEvents.emit(Event.RemoveBankConnection(it)) }
            }
            .catch {
            }.launchIn(viewModelScope)
    }

    sealed class Event {
        data class UpdatePermissions(val offer: Offer?) : Event()

        data class RemoveBankConnection(val bankModel: BankModel) : Event()
    }

    sealed interface UiState {
        object Loading : UiState

        object Initial : UiState
        data class LorroRenData(val banksList: List<BankModel>) : UiState
    }
}
