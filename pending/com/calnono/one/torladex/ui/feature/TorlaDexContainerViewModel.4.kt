package com.calnono.one.torladex.ui.feature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.store.StoreHolder
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.torladex.domain.model.TorlaDexInfoRequestTypeModel
import com.calnono.one.torladex.domain.usecase.CheckTorlaDexProductsStatusUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexBudgetUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexCategoryTransactionsUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexUseCase
import com.calnono.one.torladex.domain.usecase.SetTorlaDexDorreMexUseCase
import com.calnono.one.torladex.domain.usecase.scaoperative.CheckTorlaDexScaStateUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import analytics.FinancialHealthAnalytics
import injection.config.AppScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import repository.FinancialHealthRepository
import requests.financialHealthSummaryRequestObject

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class TorlaDexContainerViewModel @Inject constructor(
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val torlaDexUseCase: GetTorlaDexUseCase,
    private val checkProductsStatusUseCase: CheckTorlaDexProductsStatusUseCase,
    private val getCategoryTransactionsUseCase: GetTorlaDexCategoryTransactionsUseCase,
    private val checkScaStateUseCase: CheckTorlaDexScaStateUseCase,
    private val setDorreMexUseCase: SetTorlaDexDorreMexUseCase,
    private val getBudgetUseCase: GetTorlaDexBudgetUseCase,
    private val torlaDexRepository: FinancialHealthRepository,
    private val analytics: FinancialHealthAnalytics
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    companion object

    /**
     * Holds the latest load. It runs in viewModelScope, so it is also cancelled when the ViewModel
     * is cleared.
     */
    private var job: Job? = null

    fun getTorlaDexCategoryTransactions(requestTypeModel: List<TorlaDexInfoRequestTypeModel>?) {

        // Only one category transactions load runs at a time.
        job?.cancel()

        // When infoWrapper is null, the previous load is still cancelled but nothing new starts,
        // so no loading state is emitted.
        infoWrapper?.let {
            // Each failure kind becomes its own global error event: access manager errors map to
            // UNAUTHORIZED, connection timeouts to NETWORK_UNAVAILABLE, and anything else to
            // GENERIC_ERROR. The request always passes 0 and forwards requestTypeModel unchanged,
            // null included.
            job = safePrepare(
                getCategoryTransactionsUseCase,
                it.financialHealthSummaryRequestObject(0, accounts = requestTypeModel),
                onError = { eventChannel.send(Event.GlobalErrorEvent(GlobalErrorType.GENERIC_ERROR)) },
                onAccessManagerError = { eventChannel.send(Event.GlobalErrorEvent(GlobalErrorType.UNAUTHORIZED)) },
                onConnectionTimeoutError = { eventChannel.send(Event.GlobalErrorEvent(GlobalErrorType.NETWORK_UNAVAILABLE)) },
            ).onStart {
                // Emitted when collection starts, before the use case yields any result.
                mutableState.emit(LoadState.LoadingTransactions)
            }.onEach { result ->
                handleCategoryTransactions(result, it)
            }
                .launchIn(viewModelScope)
        }
    }

}
