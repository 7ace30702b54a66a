package com.calnono.one.torladex.ui.feature

import analytics.FinanceHealthAnalyticsDelegate
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import category.TorlaDexCategory
import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.torladex.domain.model.TorlaDexInfoTypeModel
import com.calnono.one.torladex.domain.model.TorlaDexProductTypeRequestModel
import com.calnono.one.torladex.domain.usecase.CheckTorlaDexProductsStatusUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexBudgetUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexCategoriesInfoUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexUseCase
import com.calnono.one.torladex.domain.usecase.SetTorlaDexSelectedAccountTransactionUseCase
import com.calnono.one.torladex.domain.usecase.SetTorlaDexDorreMexUseCase
import com.calnono.one.torladex.domain.usecase.scaoperative.CheckTorlaDexScaStateUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import currency.format.CurrencyFormatOptions
import dependencies.FinanceHealthDependencies
import injection.config.AppScope
import sysafen.CategoriesResponse
import sysafen.CategoryTransactionsModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mapper.buildCategoryItems
import app.store.Store
import app.store.StoreHolder

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class TorlaDexContainerViewModel(
    private val torlaDexUseCase: GetTorlaDexUseCase,
    private val accessTypeUseCase: GetAccessTypeUseCase,
    private val setSelectedAccountTransactionUseCase: SetTorlaDexSelectedAccountTransactionUseCase,
    private val setDorreMexUseCase: SetTorlaDexDorreMexUseCase,
    private val checkProductsStatusUseCase: CheckTorlaDexProductsStatusUseCase,
    private val getCategoriesInfoUseCase: GetTorlaDexCategoriesInfoUseCase,
    private val getBudgetUseCase: GetTorlaDexBudgetUseCase,
    private val checkScaStateUseCase: CheckTorlaDexScaStateUseCase,
    private val currencyFormat: CurrencyFormatOptions,
    private val analytics: FinanceHealthDependencies,
    private val analyticsDelegate: FinanceHealthAnalyticsDelegate,
    override val store: Store,
    safeFlow: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlow, StoreHolder {

    // Scope of the running period change; cancelled before the next one starts
    private var coroutineScope: CoroutineScope? = null
    private var job: Job? = null
    private var budgetCategories = listOf<TorlaDexCategory>()
    private lateinit var secondaryInfoType: TorlaDexInfoTypeModel

    /**
     * Only accounts and credit cards are routed. Each records the clicked transaction with the
     * given product number, which may be null.
     */
    fun onTransactionClicked(productNumber: String?, transaction: CategoryTransactionsModel) {
        when (transaction.productType) {
            TorlaDexProductTypeRequestModel.ACCOUNT -> {
                executeSetTorlaDexSelectedAccountTransactionUseCase(
                    productNumber,
                    transaction
                )
            }

            TorlaDexProductTypeRequestModel.CREDIT_CARD -> {
                executeSetTorlaDexDorreMexUseCase(
                    productNumber,
                    transaction
                )
            }
        }
    }

    /**
     * Stops both the tracked job and any period load, whether it is waiting or running.
     */
    fun cancelPeriodJobs() {
        job?.cancel()
        coroutineScope?.cancel()
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
        coroutineScope?.cancel()
    }

    /**
     * Debounces period changes: each call cancels the pending one, so a burst of calls less than
     * PERIOD_CHANGE_DELAY_MS apart triggers only the last load. Cancelling the stored scope
     * cancels the coroutine launched here, because the stored scope is that coroutine.
     */
    fun changePeriod() {
        coroutineScope?.cancel()

        viewModelScope.launch {
            // Stored before the delay so that a newer call made during the wait can cancel this
            // one.
            coroutineScope = this
            delay(PERIOD_CHANGE_DELAY_MS)
            loadTorlaDexInfo()
        }
    }

    /**
     * Same cancel-and-replace rule as changePeriod, but it loads at once. It still cancels any
     * load that is waiting or running.
     */
    fun changePeriodWithoutDelay() {
        coroutineScope?.cancel()

        viewModelScope.launch {
            coroutineScope = this
            loadTorlaDexInfo()
        }
    }

    fun checkCategorySummaryData(
        viewCategoriesModel: CategoriesResponse,
        showBudgetCategoriesScopeBar: Boolean
    ) {
        viewModelScope.launch {
            getInfoWrapper()?.let { infoWrapper ->
                val categoriesBudget = infoWrapper.balanceData?.categories ?: emptyList()

                // The budget scope bar goes to SPENT only when there are no active cards, and to
                // PAID only when at least one card is active, so at most one of them gets it.
                // INCOME never gets budgets or the bar.
                infoWrapper.categoriesList?.let { categoriesModel ->
                    infoWrapper.groupedTransactions = mapOf(
                        TorlaDexInfoTypeModel.SPENT to buildCategoryItems(
                            viewCategoriesModel,
                            TorlaDexInfoTypeModel.SPENT,
                            infoWrapper.transactionDetailType,
                            categoriesModel,
                            categoriesBudget,
                            infoWrapper.countActiveCards() == 0 && showBudgetCategoriesScopeBar,
                            currencyFormat.currencyModel
                        ),
                        TorlaDexInfoTypeModel.PAID to buildCategoryItems(
                            viewCategoriesModel,
                            TorlaDexInfoTypeModel.PAID,
                            infoWrapper.transactionDetailType,
                            categoriesModel,
                            categoriesBudget,
                            infoWrapper.countActiveCards() > 0 && showBudgetCategoriesScopeBar,
                            currencyFormat.currencyModel
                        ),
                        TorlaDexInfoTypeModel.INCOME to buildCategoryItems(
                            viewCategoriesModel,
                            TorlaDexInfoTypeModel.INCOME,
                            infoWrapper.transactionDetailType,
                            categoriesModel,
                            emptyList(),
                            false,
                            currencyFormat.currencyModel
                        )
                    )
                } ?: run {
                    // Cleared so that groups from an earlier load do not outlive a missing
                    // category list.
                    infoWrapper.groupedTransactions = null
                }

                // Reload is sent only when both the categories and transactionsByType are present.
                // Any missing piece, including a missing wrapper, sends Dismissed instead.
                if (infoWrapper.categoriesList != null) {
                    if (infoWrapper.transactionsByType != null) {
                        eventChannel.send(Event.Reload)
                    } else {
                        eventChannel.send(Event.ErrorEvent.Dismissed)
                    }
                } else {
                    eventChannel.send(Event.ErrorEvent.Dismissed)
                }
            } ?: eventChannel.send(Event.ErrorEvent.Dismissed)
        }
    }

    companion object {
        /**
         * Debounce window in milliseconds used by changePeriod.
         */
        const val PERIOD_CHANGE_DELAY_MS = 500L
    }
}
