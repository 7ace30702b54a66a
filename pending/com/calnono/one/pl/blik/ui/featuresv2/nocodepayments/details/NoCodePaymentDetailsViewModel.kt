/*
 * Holds the selected active alias and its paged transaction history for a details screen,
 * publishing both through a StateFlow and sending one-off unregistration results through a
 * channel. Callers start it with onAliasesSelected or onAliasDetailsLoaded, which choose the alias
 * and fetch history page 0; later alias list updates choose the same alias again by its value.
 * Each history fetch waits for the previous collection to finish, then merges the grouped entries
 * into state and stores the next page number, which loadCurrentHistoryPage and retryHistoryFetch
 * use.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details

import injection.config.AppScope
import alias.history.AliasHistoryGrouper
import alias.history.toRequest
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alias2.AliasDetails
import app.blik.ocalias.OcAliasHistoryEntryModel
import app.core.result.Result2
import blik.aliasmapping.AliasModelMapper
import blik2.BlikBtsPagedDataModel
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.AliasValueTypeModel
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.OcAliasesActiveModel
import com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2.FetchOcAliasHistoryUseCase
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import com.calnono.one.pl.ui.extension.mergeListValues
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
internal class NoCodePaymentDetailsViewModel(
    private val fetchHistoryUseCase: FetchOcAliasHistoryUseCase,
    private val historyEntryMapper: AliasHistoryGrouper,
    private val aliasDetailsMapper: AliasModelMapper,
    private val flowDelegate: PolandSafeFlowUseCaseDelegate,
) : ViewModel(), PolandSafeFlowUseCaseDelegate by flowDelegate {

    private var job: Job? = null
    /**
     * Null before any page has loaded and after a page that reports no next page; otherwise it
     * holds the next page to request.
     */
    private var currentPage: Int? = null

    private var selectedAlias: OcAliasesActiveModel? = null

    /**
     * Changes go through update, which retries its transform until the compare-and-set succeeds,
     * so a transform may run more than once.
     */
    private val _state = MutableStateFlow(NoCodePaymentDetailsViewState.default)
    val state: StateFlow<NoCodePaymentDetailsViewState> = _state

    /**
     * A rendezvous channel, so send suspends until a collector receives the event, and
     * receiveAsFlow hands each event to one collector only.
     */
    private val _events = Channel<DetailsUpdateResult>()
    val events = _events.receiveAsFlow()

    fun onAliasesSelected(aliases: List<OcAliasesActiveModel>, selectedAlias: String) {
        selectMatchingAlias(aliases, selectedAlias)
        // If no alias in the list matches and nothing was selected before, state is left unchanged
        // and no fetch starts; an earlier selection is kept when there is no match.
        val alias = this.selectedAlias ?: return
        val mappedAlias = aliasDetailsMapper.map(alias)
        val allAliases = aliases.map(aliasDetailsMapper::map)
        _state.update { it.copy(aliases = allAliases, selectedAlias = mappedAlias) }
        fetchHistoryForAlias(alias, pageNumber = 0)
    }

    fun aliasUnregistered() {
        viewModelScope.launch {
            // Only the COOKIE value type gives BrowserUnregistered; any other type, or no
            // selection at all, gives MerchantUnregistered.
            val event = if (selectedAlias?.aliasValueType == AliasValueTypeModel.COOKIE) {
                DetailsUpdateResult.BrowserUnregistered
            } else {
                DetailsUpdateResult.MerchantUnregistered
            }
            _events.send(event)
        }
    }

    fun loadCurrentHistoryPage() {
        // A null page falls back to 0, so this also runs when no page has been recorded yet.
        val page = currentPage ?: 0
        val alias = selectedAlias ?: return
        fetchHistoryForAlias(alias, pageNumber = page)
    }

    fun retryHistoryFetch() {
        // Unlike loadCurrentHistoryPage, this does nothing while the page is null.
        val page = currentPage ?: return
        val alias = selectedAlias ?: return
        fetchHistoryForAlias(alias, pageNumber = page)
    }

    fun onAliasesReplaced(updatedAliases: List<OcAliasesActiveModel>) {
        val alias = selectedAlias ?: return
        // Only the stored model and the list are refreshed; the shown selected alias and its
        // history stay as they were.
        selectMatchingAlias(updatedAliases, alias.alias)
        val allAliases = updatedAliases.map(aliasDetailsMapper::map)
        _state.update { it.copy(aliases = allAliases) }
    }

    fun onAliasesRefreshed(updatedAliases: List<OcAliasesActiveModel>) {
        val alias = selectedAlias ?: return
        selectMatchingAlias(updatedAliases, alias.alias)
        // Read after the reselection so the label comes from the updated model; a null label
        // becomes an empty string and is set as the title of every history entry.
        val aliasLabel = selectedAlias?.aliasLabel.orEmpty()
        val allAliases = updatedAliases.map(aliasDetailsMapper::map)
        val mappedAlias = selectedAlias?.let(aliasDetailsMapper::map)
        _state.update { it.copy(aliases = allAliases, selectedAlias = mappedAlias) }
        _state.updateHistory { it.withRelabeledHistory(aliasLabel) }
    }

    fun onAliasDetailsLoaded(updatedAliases: List<OcAliasesActiveModel>, aliasDetails: AliasDetails) {
        selectMatchingAlias(updatedAliases, aliasDetails.alias)
        // History goes back to its default before page 0 is fetched, so the merge in
        // onHistoryLoaded starts from the default entries.
        _state.update {
            it.copy(
                selectedAlias = aliasDetails,
                history = NoCodePaymentHistoryState.default,
            )
        }
        // If nothing matches and nothing was selected before, the details are shown but no history
        // is fetched.
        val model = selectedAlias ?: return
        fetchHistoryForAlias(model, pageNumber = 0)
    }

    private fun MutableStateFlow<NoCodePaymentDetailsViewState>.updateHistory(
        transform: (NoCodePaymentHistoryState) -> NoCodePaymentHistoryState
    ) {
        update { state -> state.copy(history = transform(state.history)) }
    }

    private fun NoCodePaymentHistoryState.withRelabeledHistory(
        newLabel: String,
    ): NoCodePaymentHistoryState = copy(
        groupedEntries = groupedEntries.mapValues { (_, list) ->
            list.map { entry -> entry.copy(title = newLabel) }
        }
    )

    private fun selectMatchingAlias(updatedAliases: List<OcAliasesActiveModel>, alias: String) {
        val updatedAlias = updatedAliases.firstOrNull { it.alias == alias }
        // The first match wins when values repeat.
        if (updatedAlias != null) selectedAlias = updatedAlias
    }

    private fun fetchHistoryForAlias(
        aliasModel: OcAliasesActiveModel,
        pageNumber: Int
    ) = viewModelScope.launch {
        // Let the previous history collection finish before starting a new one
        job?.join()
        // onStart sets loading and clears the error. Each Success merges a page, each Failure
        // shows the error, and catch clears only the loading flag when the flow throws.
        job = fetchHistoryUseCase.safePrepare(aliasModel.toRequest(pageNumber))
            .onStart { _state.updateHistory { it.copy(isLoading = true, isErrorVisible = false) } }
            .onEach { result ->
                if (result is Result2.Success) onHistoryLoaded(aliasModel, result.data)
                if (result is Result2.Failure) _state.updateHistory { it.copy(isErrorVisible = true) }
            }
            .catch { _state.updateHistory { it.copy(isLoading = false) } }
            .launchIn(viewModelScope)
    }

    private fun onHistoryLoaded(
        aliasModel: OcAliasesActiveModel,
        resultData: BlikBtsPagedDataModel<OcAliasHistoryEntryModel>
    ) {
        // For example, a page 0 result with nextPageNumber 1 makes the next load request page 1,
        // and a null value marks the history as fully loaded.
        currentPage = resultData.nextPageNumber
        _state.updateHistory { state ->
            val newEntries = historyEntryMapper.group(aliasModel, resultData.data)
            state.copy(
                groupedEntries = state.groupedEntries.mergeListValues(newEntries),
                totalEntryCount = resultData.totalEntryCount,
                isFullyLoaded = resultData.nextPageNumber == null
            )
        }
    }
}
