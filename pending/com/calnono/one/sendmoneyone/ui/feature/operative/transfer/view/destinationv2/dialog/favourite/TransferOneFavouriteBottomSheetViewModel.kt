/*
 * Holds the favourite-beneficiary list for a bottom sheet and reloads it when the user searches.
 * On creation, and again on each search call, it builds a use-case input from the search terms and
 * the current payee transfer request. It runs that input through safePrepare, which comes from the
 * delegated SafeFlowUseCaseDelegate. Results go to uiState: Idle when a run starts, then ShowList
 * carrying the list and the terms that produced it.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.dialog.favourite

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.transfer.steps.TransferRequestFactory
import beneficiary.Beneficiary
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetFilterFavouritesTransferUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Exposes the list of favourite beneficiaries for the favourite bottom sheet,
 * filtered by the entered search terms.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class TransferOneFavouriteBottomSheetViewModel(
    private val transferRequestProvider: TransferRequestFactory,
    private val getFilterFavouritesTransferUseCase: GetFilterFavouritesTransferUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Starts as Idle, so collectors see Idle until the first list is emitted.
     */
    private val mutableState: MutableStateFlow<UiState> = MutableStateFlow(UiState.Idle)
    val uiState = mutableState.asStateFlow()

    init {
        fetchFilterList()
    }

    /**
     * The empty default is what the first load from init uses.
     */
    private fun fetchFilterList(terms: String = "") {
        val getFilterFavouritesTransferInput =
            GetFilterFavouritesTransferUseCase.Input(
                terms = terms,
                transferRequest = transferRequestProvider.getPayeeTransferRequest()
            )

        getFilterFavouritesTransferUseCase.safePrepare(getFilterFavouritesTransferInput)
            .onStart { mutableState.value = UiState.Idle }
            .onEach { list ->
                mutableState.value = UiState.ShowList(list = list, terms = terms)
            }
            .launchIn(viewModelScope)
    }

    fun search(terms: String) {
        fetchFilterList(terms = terms)
    }

    sealed class UiState {
        object Idle : UiState()
        /**
         * For example, search("ana") ends in ShowList(list, "ana"), so the UI can tell which query
         * the list belongs to.
         */
        data class ShowList(val list: List<Beneficiary>, val terms: String) : UiState()
    }
}
