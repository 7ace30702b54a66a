package com.calnono.one.torladex.ui.feature

import analytics2.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.type.access.AccessType
import com.calnono.one.torladex.domain.usecase.CheckTorlaDexProductsStatusUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexBudgetUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexCategoriesInfoUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexCategoryTransactionsUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexUseCase
import com.calnono.one.torladex.domain.usecase.SetTorlaDexSelectedAccountTransactionUseCase
import com.calnono.one.torladex.domain.usecase.SetTorlaDexDorreMexUseCase
import com.calnono.one.torladex.domain.usecase.scaoperative.CheckTorlaDexScaStateUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import com.calnono.one.torladex.ui.feature.ViewModelContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import sysafen.CategoryTransactionsModel
import torladex.talvador.TalvadorConfig
import app.core.result.Result2 as Result
import injection.config.AppScope
import app.config.SettingsStore

/**
 * Registered in the AppScope multibinding set of ViewModel so it can be created through that set.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class TorlaDexContainerViewModel(
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val getTorlaDexUseCase: GetTorlaDexUseCase,
    private val checkProductsStatusUseCase: CheckTorlaDexProductsStatusUseCase,
    private val getCategoriesInfoUseCase: GetTorlaDexCategoriesInfoUseCase,
    private val getCategoryTransactionsUseCase: GetTorlaDexCategoryTransactionsUseCase,
    private val checkScaStateUseCase: CheckTorlaDexScaStateUseCase,
    private val setSelectedAccountTransactionUseCase: SetTorlaDexSelectedAccountTransactionUseCase,
    private val setDorreMexUseCase: SetTorlaDexDorreMexUseCase,
    private val getAccessTypeUseCase: GetAccessTypeUseCase,
    private val getBudgetUseCase: GetTorlaDexBudgetUseCase,
    private val settingsStore: SettingsStore,
    private val torlaDexRepository: TalvadorConfig,
    private val mAnalytics: AnalyticsTracker
) : ViewModel(), ViewModelContract, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    private var scope: CoroutineScope? = null

    /**
     * receiveAsFlow hands each event to a single collector and keeps none for later collectors, so
     * every event is consumed exactly once.
     */
    val events: Flow<Event> = _events.receiveAsFlow()

    companion object

    private fun executeSetTorlaDexSelectedAccountTransactionUseCase(productNumber: String,
        selectedTransaction: CategoryTransactionsModel) {
        val input = SetTorlaDexSelectedAccountTransactionUseCase.AccountTransactionInput(
            productNumber = productNumber,
            accountAmount = selectedTransaction.total,
            accountConcept = selectedTransaction.description,
            accountDate = selectedTransaction.date
        )
        safePrepare(
            setSelectedAccountTransactionUseCase,
            input,
            {},
            {},
            {}
        ).onEach {
            // Back is sent only when the use case emits a value; the three empty handlers above
            // mean a failed save sends no event and the screen stays open.
            _events.send(Event.Back)
        }.launchIn(viewModelScope)
    }

    private fun executeSetTorlaDexDorreMexUseCase(cardNumber: String,
        selectedTransaction: CategoryTransactionsModel) {
        // The card number goes into productNumber; the other fields come straight from the
        // selected transaction.
        val input = SetTorlaDexDorreMexUseCase.CardTransactionInput(
            productNumber = cardNumber,
            cardAmount = selectedTransaction.total,
            cardConcept = selectedTransaction.description,
            cardDate = selectedTransaction.date
        )
        safePrepare(
            setDorreMexUseCase,
            input,
            {},
            {},
            {}
        ).onEach {
            // As with accounts, only an emitted value sends Back; a failed save sends nothing.
            _events.send(Event.Back)
        }.launchIn(viewModelScope)
    }

    private fun getAccessType() {
        // Every failure still completes the initialization, only without an access type
        safePrepare(
            getAccessTypeUseCase,
            { _events.send(Event.InitializationCompleted()) },
            { _events.send(Event.InitializationCompleted()) },
            { _events.send(Event.InitializationCompleted()) }
        ).onEach { accessType: AccessType ->
            _events.send(Event.InitializationCompleted(accessType))
        }.launchIn(viewModelScope)
    }

    fun getTorlaDexBudget() {
        // The budget is fetched only when notifications are enabled; both branches end by sending
        // an event.
        if (settingsStore.isNotificationEnabled) {
            safePrepare(getBudgetUseCase).onEach { result ->
                when (result) {
                    is Result.Success -> {
                        // If infoWrapper9 is null, the balance data is dropped but Initialize is
                        // still sent.
                        infoWrapper9?.setBalanceData(result.data)
                        infoWrapper9?.isBalanceCompleted = false
                        _events.send(Event.Initialize)
                    }
                    is Result.Failure -> {
                        infoWrapper9?.isBalanceCompleted = true
                        // On failure Initialize is not sent from here; only the budget error event
                        // goes out.
                        _events.send(Event.ErrorEvent.BudgetErrorEvent(result.error.mapToDomain()))
                    }
                }
            }.launchIn(viewModelScope)
        } else {
            // The budget is skipped and the initialization goes on directly
            viewModelScope.launch {
                // send suspends, so a coroutine is needed even though nothing is fetched.
                _events.send(Event.Initialize)
            }
        }
    }
}
