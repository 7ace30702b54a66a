/*
 * Backs the country picker sheet. getFilterList runs the filter use case and publishes Loading,
 * then the filtered list with its terms, through uiState. updateCountry looks up the currency for
 * a picked country and emits both as a one-shot event. Both wrap their flow with safePrepare and
 * collect it in viewModelScope, so collection ends when the ViewModel is cleared.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.country

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetFilterCountriesTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetSelectedCurrencyTransferUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import sendmoney.model.CountryInfoModel
import sendmoney.model.CurrencyInfoModel

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class SendMoneyCountryBottomSheetViewModel(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val getFilterCountriesTransferUseCase: GetFilterCountriesTransferUseCase,
    private val getSelectedCurrencyTransferUseCase: GetSelectedCurrencyTransferUseCase,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    sealed class UiState {
        object Loading : UiState()
        data class UpdateCountriesList(
            val list: List<CountryInfoModel>,
            val terms: String
        ) : UiState()
    }

    data class UpdateCountryEvent(
        val countryInfo: CountryInfoModel,
        val currencyInfo: CurrencyInfoModel?
    )

    /**
     * Starts as Loading, and as a StateFlow it replays its latest value to each new collector.
     */
    private val mutableUiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState = mutableUiState.asStateFlow()

    /**
     * Has no replay or buffer, so an event emitted while nobody is collecting is lost.
     */
    private val mutableEvents = MutableSharedFlow<UpdateCountryEvent>()
    val events = mutableEvents.asSharedFlow()

    /**
     * Each call starts its own collection, and earlier calls keep running.
     */
    fun getFilterList(terms: String = ""){
        /**
         * The terms travel with the list, so a search for "sp" yields UpdateCountriesList(list,
         * "sp").
         */
        getFilterCountriesTransferUseCase.safePrepare(GetFilterCountriesTransferUseCase.Input(terms))
            .onStart { mutableUiState.value = UiState.Loading }
            .onEach { list ->
                mutableUiState.value = UiState.UpdateCountriesList(list, terms)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Emits one event for each currency value, and the currency may be null.
     */
    fun updateCountry(countryInfo: CountryInfoModel){
        getSelectedCurrencyTransferUseCase.safePrepare(GetSelectedCurrencyTransferUseCase.Input(countryInfo))
            .onEach { currencyInfo ->
                mutableEvents.emit(UpdateCountryEvent(countryInfo, currencyInfo))
            }.launchIn(viewModelScope)
    }
}
