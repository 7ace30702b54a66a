package com.calnono.one.torladex.ui.feature

import analytics.FinancialHealthAnalyticsRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.torladex.domain.usecase.CheckTorlaDexProductsStatusUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexBudgetUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexCategoriesInfoUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexCategoryTransactionsUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexUseCase
import com.calnono.one.torladex.domain.usecase.GetTransactionToRecategorizeUseCase
import com.calnono.one.torladex.domain.usecase.SetTorlaDexSelectedAccountTransactionUseCase
import com.calnono.one.torladex.domain.usecase.SetTorlaDexDorreMexUseCase
import com.calnono.one.torladex.domain.usecase.scaoperative.CheckTorlaDexScaStateUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import component.ComponentOwner
import component.ViewModelComponent
import sysafen.TorlaDexInfoRequestModel as TorlaDexInfoRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import repository.FinancialHealthRepository
import app.core.result.Result2 as Result
import scope.HomeSubTabScope
import app.store.StoreHolder
import app.torladex.transactions.TransactionDetailsItem

/**
 * Contributed to the ViewModel multibinding of HomeSubTabScope; safePrepare comes from the
 * SafeFlowUseCaseDelegate this class delegates to.
 */
@ContributesMultibinding(HomeSubTabScope::class, ViewModel::class)
class TorlaDexContainerViewModel(
    safeFlowDelegate: SafeFlowUseCaseDelegate,
    private val torlaDexUseCase: GetTorlaDexUseCase,
    private val checkProductsStatusUseCase: CheckTorlaDexProductsStatusUseCase,
    private val getCategoriesInfoUseCase: GetTorlaDexCategoriesInfoUseCase,
    private val getCategoryTransactionsUseCase: GetTorlaDexCategoryTransactionsUseCase,
    private val checkScaStateUseCase: CheckTorlaDexScaStateUseCase,
    private val setSelectedAccountTransactionUseCase: SetTorlaDexSelectedAccountTransactionUseCase,
    private val setDorreMexUseCase: SetTorlaDexDorreMexUseCase,
    private val getTransactionToRecategorizeUseCase: GetTransactionToRecategorizeUseCase,
    private val getBudgetUseCase: GetTorlaDexBudgetUseCase,
    private val torlaDexRepository: FinancialHealthRepository,
    private val analyticsRepository: FinancialHealthAnalyticsRepository,
    private val storeHolder: StoreHolder,
    override val component: ViewModelComponent,
) : ViewModel(), ComponentOwner, SafeFlowUseCaseDelegate by safeFlowDelegate {

    /**
     * Buffered, so event sends from the collectors suspend only when the buffer is full. Each
     * event goes to a single receiver.
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)

    private var job: Job? = null

    fun getCachedTransaction() {
        // With no filterWrapper, the use case is not started and no event is sent.
        val currentState = filterWrapper ?: return
        getTransactionToRecategorizeUseCase.safePrepare(
            onError = {
                eventChannel.send(Event.InitializationCompleted())
            },
            onUnauthorizedError = {
                eventChannel.send(Event.GlobalErrorEvent(GlobalErrorType.UNAUTHORIZED))
            },
            onUnknownHostError = {
                eventChannel.send(Event.GlobalErrorEvent(GlobalErrorType.NETWORK_UNAVAILABLE))
            },
        ).onEach { transaction ->
            transaction?.let {
                // This is null when categoriesList is null or no code matches; category then falls
                // back to findOtherCategory and subCategory stays null.
                val selectedCat = currentState.categoriesList?.firstOrNull { category ->
                    category.code == it.categoryCode
                }
                // The result is stored on the filterWrapper instance read at call time, so a later
                // replacement of filterWrapper does not receive it. If no category matches, uri
                // becomes the text "null", because toString is called on a null value.
                currentState.selectedTransaction = TransactionDetailsItem(
                    id = it.id,
                    description = it.description,
                    productType = it.productType,
                    total = it.total,
                    parentAccountId = currentState.getProductIdentifier(it.parentId, it.productType),
                    parentAccountName = currentState.findProductLabel(it.parentId, it.productType),
                    uri = selectedCat?.styleItem?.iconId.toString(),
                    null,
                    category = selectedCat ?: currentState.findOtherCategory(),
                    subCategory = selectedCat?.subcategories?.firstOrNull { subCategory ->
                        subCategory.code == it.subcategoryCode
                    },
                    "transactionModel.processedDate",
                    "transactionModel.date",
                    "",
                    false,
                    parentId = it.parentId,
                    "",
                    type = it.type,
                    pendingChildren = it.hasPendingChildren,
                    childrenMovements = it.childrenMovements,
                    null,
                    enableSubcategories = true,
                    extraInfo = "",
                    isChild = it.isChild,
                )
                // Login is sent only after selectedTransaction has been set.
                eventChannel.send(Event.Login)
            } ?: run {
                // A null transaction ends initialization the same way onError does.
                eventChannel.send(Event.InitializationCompleted())
            }
        }.launchIn(viewModelScope)
    }

    fun getCategoriesInfo(torlaDexInfoRequest: TorlaDexInfoRequest) {
        getCategoriesInfoUseCase.safePrepare(
            input = torlaDexInfoRequest,
            onError = {
                eventChannel.send(Event.GlobalErrorEvent(GlobalErrorType.GENERIC_ERROR))
            },
            onUnauthorizedError = {
                eventChannel.send(Event.GlobalErrorEvent(GlobalErrorType.UNAUTHORIZED))
            },
            onUnknownHostError = {
                eventChannel.send(Event.GlobalErrorEvent(GlobalErrorType.NETWORK_UNAVAILABLE))
            },
        ).onStart {
            // Emitted before the use case flow starts, so LoadingCategories is always seen first.
            loadStateFlow.emit(LoadState.LoadingCategories)
        }.catch {
            // catch only sees exceptions from safePrepare and onStart; anything thrown inside
            // onEach below is not turned into IdleCategories.
            loadStateFlow.emit(LoadState.IdleCategories)
        }.onEach {
            when (it) {
                is Result.Success -> {
                    eventChannel.send(Event.CategoryInfoOk(it.data))
                }

                is Result.Failure -> {
                    // A Failure result only dismisses; global error events come from the
                    // safePrepare callbacks.
                    eventChannel.send(Event.ErrorEvent.Dismissed)
                }
            }
        }.launchIn(viewModelScope)
    }

    companion object
}
