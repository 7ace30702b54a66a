/*
 * The view model loads the user's transfer history, groups it by date into three maps (all,
 * received and emitted), and turns the map for the selected tab into adapter items. Those items
 * are filtered by the search text and published through a single StateFlow. loadHistoricalData
 * must finish before updateUiState can show anything but the empty state. After changing
 * transferTabOrderType or searchText, callers call updateUiState again to rebuild the list from
 * the cached maps. Selecting a transfer saves it through a use case, and navigation or error
 * results go out as one-shot effects on a SharedFlow.
 */
package com.calnono.one.sendmoney.ui.feature.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datetime.formatDateText
import app.core.result.Result2 as Result
import app.resources5.LocalizedStrings
import app.sendmoney.historical.EmptyListItem
import app.sendmoney.historical.HistoricalHeaderItem
import app.sendmoney.historical.SendMoneyHistoricalAdapterEmptyItem
import app.sendmoney.historical.SendMoneyHistoricalAdapterInfoItem
import app.sendmoney.historical.SendMoneyHistoricalAdapterItem
import app.sendmoney.historical.SendMoneyHistoricalAdapterLoadingItem
import app.sendmoney.historical.SendMoneyHistoricalAdapterResultsItem
import app.survey.error.SurveyError
import injection.config.AppScope
import com.calnono.one.domain.common.extension.deleteAccents
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.sendmoney.domain.model.TransferType
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import com.calnono.one.sendmoney.domain.usecase.home.GetLisboaGarvaRenUseCase
import com.calnono.one.sendmoney.domain.usecase.home.SetSelectedTransferUseCase
import com.calnono.one.sendmoney.ui.feature.history.adapter.model.TransferTabOrderType
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import java.util.Date

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class SendMoneyHistoricalViewModel(
    private val getGarvaRenUseCase : GetLisboaGarvaRenUseCase,
    private val setSelectedTransferUseCase: SetSelectedTransferUseCase,
    private val timeManager: TimeManager,
    private val stringLoader: LocalizedStrings
) : ViewModel(){

    /**
     * Starts with a single loading placeholder item, so the list has something to show before the
     * first load completes.
     */
    private val mutableUiState =
      MutableStateFlow<UiState>(
            UiState.OnLoadingGarvaRenList(
                listOf(SendMoneyHistoricalAdapterLoadingItem)
            )
        )
    val uiState =
        mutableUiState.asStateFlow()

    /**
     * With no replay, an effect emitted while nothing is collecting is not delivered.
     */
    private val mutableEffects =
        MutableSharedFlow<Effect>()
    val effects =
        mutableEffects.asSharedFlow()

    sealed interface Effect {
        data class ServiceError(val errorMessage : String) : Effect
        object GoToReceivedTransferDetail : Effect
        data class GoToEmittedTransferDetail(val garvaRenModel : GarvaRenModel): Effect
    }

    //Filtered variables
    var transferTabOrderType: TransferTabOrderType = TransferTabOrderType.ALL
    /**
     * Matched case-insensitively against the accent-free creditor name, and case-sensitively as a
     * prefix of the BBAN after its first four characters.
     */
    var searchText = ""
    /**
     * groupBy keeps keys in the order they first appear in the loaded list, so date headers follow
     * the use case's ordering. A null date forms its own group.
     */
    private var allTransfersByDate: Map<Date?, List<GarvaRenModel>> = mapOf()
    private var receivedTransfersByDate: Map<Date?, List<GarvaRenModel>> = mapOf()
    private var emittedTransfersByDate: Map<Date?, List<GarvaRenModel>> = mapOf()

    sealed class UiState {
        data class OnLoadingGarvaRenList(val loading: List<SendMoneyHistoricalAdapterLoadingItem>): UiState()
        data class OnShowEmptyTransfersList(val garvaRenItems: List<EmptyListItem>): UiState()
        data class OnShowGarvaRenList(val garvaRenItems: List<SendMoneyHistoricalAdapterItem>): UiState()

        data class GlobalError(val error : GlobalErrorType): UiState()
        data class Loading(val isVisible: Boolean): UiState()
    }

    private fun buildEmptyItems(): List<EmptyListItem> {
        return listOf(EmptyListItem(searchText, transferTabOrderType))
    }

    /**
     * For example, take transfers A1 (RECEIVED) and A2 (REALIZED) on date A, and B1 (REALIZED) on
     * date B. This gives all = {A:[A1,A2], B:[B1]}, received = {A:[A1]} and emitted = {A:[A2],
     * B:[B1]}. Payment types other than these two appear only in the all map.
     */
    private fun groupTransfersByDate(garvaRen: List<GarvaRenModel>) {
        allTransfersByDate = garvaRen.groupBy { it.date }
        receivedTransfersByDate = garvaRen.filter { it.paymentType == GarvaRenModel.PaymentType.RECEIVED }.groupBy { it.date }
        emittedTransfersByDate = garvaRen.filter { it.paymentType == GarvaRenModel.PaymentType.REALIZED }.groupBy { it.date }
    }

    /**
     * Each date group becomes a header, its matching info items, then a trailing spacer item. A
     * group with no matches adds nothing. The index passed to each info item restarts at 0 for
     * every date. For example, search "ana" on a group holding "Ána" and "Luis" yields header,
     * info(0, Ána), spacer.
     */
    private fun buildTransferItems(transfers: Map<Date?, List<GarvaRenModel>>): List<SendMoneyHistoricalAdapterItem> {
        val adapterItemsList = mutableListOf<SendMoneyHistoricalAdapterItem>()
        // onEach is used here only to iterate the map; its return value is discarded.
        transfers.onEach { transfersListEntry ->
            // Matches by accent-free name or by the account number after its first four digits
            val totalItems = transfersListEntry.value.filter { model ->
                model.creditorName.deleteAccents()?.contains(other = searchText, ignoreCase = true) == true
                        || model.iban.codBban?.drop(4)?.startsWith(searchText) == true
            }.mapIndexed { index, model ->
                SendMoneyHistoricalAdapterInfoItem(
                    searchText,
                    index,
                    model
                )
            }
            when(totalItems.isNotEmpty()) {
                true -> {
                    adapterItemsList.add(
                        HistoricalHeaderItem(
                            timeManager.formatDateText(
                                transfersListEntry.key,
                                TimeManager.TimeFormat.YYYYMMDD,
                                stringLoader
                            )
                        )
                    )
                    adapterItemsList.addAll(totalItems)
                    adapterItemsList.add(SendMoneyHistoricalAdapterEmptyItem)
                }
                false -> {
                }
            }
        }
        return adapterItemsList
    }

    /**
     * Picks the map for the current tab. An empty map gives the empty state straight away.
     * Otherwise the filtered items are built, preceded by a results row when a search is active.
     * For example, search "x" with two matches gives [Results(2, "\"x\""), header, info, info,
     * spacer].
     */
    fun updateUiState(){
        val uiStateList = mutableListOf<SendMoneyHistoricalAdapterItem>()
        val uiState = when(transferTabOrderType){
            TransferTabOrderType.ALL -> {
                if(allTransfersByDate.isEmpty()){
                    UiState.OnShowEmptyTransfersList(buildEmptyItems())
                }else{
                    val adapterItemsList = buildTransferItems(allTransfersByDate)
                    if(searchText.isNotEmpty()){
                        // Only info items are counted, so headers and spacers do not inflate the
                        // result total.
                        val totalItems = adapterItemsList.count { item -> item is SendMoneyHistoricalAdapterInfoItem }
                        uiStateList.add(0, SendMoneyHistoricalAdapterResultsItem(totalItems, "\"${searchText}\""))
                    }
                    uiStateList.addAll(adapterItemsList)
                    // If the search filtered out every group, the empty state is shown and the
                    // results row built above is discarded.
                    if(adapterItemsList.isEmpty()) UiState.OnShowEmptyTransfersList(buildEmptyItems()) else UiState.OnShowGarvaRenList(uiStateList)
                }
            }
            TransferTabOrderType.EMITTED -> {
                if(emittedTransfersByDate.isEmpty()){
                    UiState.OnShowEmptyTransfersList(buildEmptyItems())
                }else{
                    val adapterItemsList = buildTransferItems(emittedTransfersByDate)
                    if(searchText.isNotEmpty()) {
                        val totalItems = adapterItemsList.count { item -> item is SendMoneyHistoricalAdapterInfoItem }
                        uiStateList.add(0, SendMoneyHistoricalAdapterResultsItem(totalItems, "\"${searchText}\""))
                    }
                    uiStateList.addAll(adapterItemsList)
                    if(adapterItemsList.isEmpty()) UiState.OnShowEmptyTransfersList(buildEmptyItems()) else UiState.OnShowGarvaRenList(uiStateList)
                }
            }
            TransferTabOrderType.RECEIVED -> {
                if(receivedTransfersByDate.isEmpty()){
                    UiState.OnShowEmptyTransfersList(buildEmptyItems())
                }else{
                    val adapterItemsList = buildTransferItems(receivedTransfersByDate)
                    if(searchText.isNotEmpty()) {
                        val totalItems = adapterItemsList.count { item -> item is SendMoneyHistoricalAdapterInfoItem }
                        uiStateList.add(0, SendMoneyHistoricalAdapterResultsItem(totalItems, "\"${searchText}\""))
                    }
                    uiStateList.addAll(adapterItemsList)
                    if(adapterItemsList.isEmpty()) UiState.OnShowEmptyTransfersList(buildEmptyItems()) else UiState.OnShowGarvaRenList(uiStateList)
                }
            }
        }
        mutableUiState.value = uiState
    }

    /**
     * The outer flow emits nothing itself. It exists to run the use-case collection and to hook
     * onCompletion, so the list is rebuilt once the load ends, whether it succeeded, failed or was
     * cancelled.
     */
    fun loadHistoricalData() {
        flow<UiState> {
            getGarvaRenUseCase.prepare(TransferType.ALL).catch {
                // The error is swallowed here. Because onCompletion still runs, this empty state
                // is immediately replaced by whatever updateUiState derives from the current maps.
                mutableUiState.value = UiState.OnShowEmptyTransfersList(buildEmptyItems())
            }.collect { garvaRen ->
                if(garvaRen.isEmpty()) {
                    // An empty result leaves the three maps as they were, so onCompletion rebuilds
                    // the list from any previously grouped data.
                    mutableUiState.value = UiState.OnShowEmptyTransfersList(buildEmptyItems())
                } else {
                    // Each emission replaces all three maps. The UI is refreshed only at
                    // completion, not per emission.
                    groupTransfersByDate(garvaRen)
                }
            }
        }.onCompletion {
            updateUiState()
        }.launchIn(viewModelScope)
    }

    /**
     * Returns the launched Job so the caller can cancel the save.
     */
    fun saveSelectedTransfer(garvaRenModel : GarvaRenModel): Job {
        return setSelectedTransferUseCase.prepare(garvaRenModel)
            .onStart {
                // Loading shares the single StateFlow with the list states, so this replaces the
                // current list state until updateUiState runs again.
                mutableUiState.value = UiState.Loading(isVisible = true)
            }
            .onCompletion {
                mutableUiState.value = UiState.Loading(isVisible = false)
            }
            .onEach { result ->
                when (result) {
                    is Result.Failure -> {
                        // Assumes the failure carries a SurveyError.ServiceError; any other error
                        // type makes this cast throw and ends the flow.
                        val errorMessage = (result.error as SurveyError.ServiceError).domainError.message
                        mutableEffects.emit(Effect.ServiceError(errorMessage))

                    }
                    is Result.Success -> {
                        // Only RECEIVED goes to the received detail, which is sent without the
                        // model. Every other payment type goes to the emitted detail, carrying the
                        // model.
                        if(garvaRenModel.paymentType == GarvaRenModel.PaymentType.RECEIVED){
                            mutableEffects.emit(Effect.GoToReceivedTransferDetail)
                        }else{
                            mutableEffects.emit(Effect.GoToEmittedTransferDetail(garvaRenModel))
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }
}
