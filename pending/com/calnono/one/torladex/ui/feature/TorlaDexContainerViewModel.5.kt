package com.calnono.one.torladex.ui.feature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.torladex.domain.model.TorlaDexInfoRequestTypeModel
import com.calnono.one.torladex.domain.usecase.CheckTorlaDexProductsStatusUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexBudgetUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexCategoriesInfoUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexCategoryTransactionsUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexUseCase
import com.calnono.one.torladex.domain.usecase.SetTorlaDexDorreMexUseCase
import com.calnono.one.torladex.domain.usecase.scaoperative.CheckTorlaDexScaStateUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import app.config.SettingsStore
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import mapper.buildSummaryRequest
import torladex.talvador.TalvadorConfig
import app.core.result.Result2
import injection.config.AppScope
import torladex.state.TorlaDexFilterState
import app.store.StoreHolder

@ContributesMultibinding(
    boundType = ViewModel::class, scope = AppScope::class
)
/**
 * Screen model that loads category transactions page by page and, when notifications are enabled,
 * the budget before the start events.
 */
class TorlaDexContainerViewModel @Inject constructor(
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val torlaDexUseCase: GetTorlaDexUseCase,
    private val checkProductsStatusUseCase: CheckTorlaDexProductsStatusUseCase,
    private val getCategoriesInfoUseCase: GetTorlaDexCategoriesInfoUseCase,
    private val getCategoryTransactionsUseCase: GetTorlaDexCategoryTransactionsUseCase,
    private val checkScaStateUseCase: CheckTorlaDexScaStateUseCase,
    private val setDorreMexUseCase: SetTorlaDexDorreMexUseCase,
    private val getBudgetUseCase: GetTorlaDexBudgetUseCase,
    private val torlaDexRepository: TalvadorConfig,
    private val analytics: SettingsStore
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate, StoreHolder {

    private var job: Job? = null
    var infoWrapper: TorlaDexFilterState? by mutableStoreDelegate(
        key = "infoWrapper", default = null
    )

    fun getTorlaDexCategoryTransactionsNextPage(requestTypeModel: List<TorlaDexInfoRequestTypeModel>?) {
        // Drop any page request still running before asking for the next one
        job?.cancel()
        // A null state returns after the earlier request is already cancelled, so nothing is left
        // loading.
        val wrapper = infoWrapper ?: return
        // The next page starts after the rows already held: 20 loaded rows give offset 20, and no
        // list gives 0.
        val offset = wrapper.transactionList?.data?.size ?: 0
        // Kept so the next call can cancel this collection.
        job = getCategoryTransactionsUseCase.safePrepare(
            params = wrapper.buildSummaryRequest(offset, requestTypeModel),
            onGenericError = { eventChannel.send(Event.GlobalErrorEvent(GlobalErrorType.GENERIC_ERROR)) },
            onUnauthorized = { eventChannel.send(Event.GlobalErrorEvent(GlobalErrorType.UNAUTHORIZED)) },
            onNetworkError = { eventChannel.send(Event.GlobalErrorEvent(GlobalErrorType.NETWORK_UNAVAILABLE)) }
        ).onStart {
            stateFlow.emit(LoadState.LoadingTransactionsPage)
        }.catch {
            // Only failures upstream of this operator land here; exceptions thrown while handling
            // a result are not caught.
            stateFlow.emit(LoadState.IdleTransactionsPage)
        }.onEach { result ->
            handleCategoryTransactionsNextPage(wrapper, result)
        }.launchIn(viewModelScope)
    }

    fun getTorlaDexInfo() {
        if (torlaDexRepository.isNotificationEnabled()) {
            // This collection is not stored in job, so next-page requests never cancel it.
            getBudgetUseCase.safePrepare()
                .onEach { result ->
                    if (result is Result2.Success) {
                        // With no infoWrapper these writes are skipped, but both events are still
                        // sent.
                        infoWrapper?.balanceData = result.data
                        infoWrapper?.balanceCompleted = false
                        // Initialize is sent before Retry on both paths.
                        eventChannel.send(Event.Initialize)
                        eventChannel.send(Event.Retry)
                    }
                    // On failure balanceCompleted is set to true and only the budget error is
                    // sent, without Initialize or Retry.
                    if (result is Result2.Failure) {
                        infoWrapper?.balanceCompleted = true
                        eventChannel.send(
                            Event.ErrorEvent.BudgetErrorEvent(result.error.domainError)
                        )
                    }
                }.launchIn(viewModelScope)
        } else {
            // send suspends, so it needs a coroutine even without a budget request.
            viewModelScope.launch {
                eventChannel.send(Event.Initialize)
                eventChannel.send(Event.Retry)
            }
        }
    }

    companion object
}
