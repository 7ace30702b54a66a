package com.calnono.one.torladex.ui.feature

import analytics.AnalyticsTrackerProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.torladex.domain.usecase.CheckTorlaDexProductsStatusUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexBudgetUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexUseCase
import com.calnono.one.torladex.domain.usecase.SetTorlaDexDorreMexUseCase
import com.calnono.one.torladex.domain.usecase.scaoperative.CheckTorlaDexScaStateUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import data.FinancialHealthRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import sysafen.ProductsDataModel
import app.core.result.Result2 as Result
import app.store.StoreHolder

/**
 * Bound as ViewModel into the AppScope multibinding, so it is provided through that collection
 * rather than by its own type.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class TorlaDexContainerViewModel(
    safeFlowDelegate: SafeFlowUseCaseDelegate,
    private val torlaDexUseCase: GetTorlaDexUseCase,
    private val checkProductsStatusUseCase: CheckTorlaDexProductsStatusUseCase,
    private val checkScaStateUseCase: CheckTorlaDexScaStateUseCase,
    private val setDorreMexUseCase: SetTorlaDexDorreMexUseCase,
    private val getBudgetUseCase: GetTorlaDexBudgetUseCase,
    private val torlaDexRepository: FinancialHealthRepository,
    private val analytics: AnalyticsTrackerProvider,
) :
    ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowDelegate,
    StoreHolder {

    private var job: Job? = null

    companion object

    /**
     * Checks the status of the financial health products and publishes the outcome
     * as actions and events.
     */
    fun checkTorlaDexProductsStatus() {
        // Does nothing when getInfoWrapper() or its accounts is null: no CheckSync action is
        // emitted and no request starts. Each call launches a separate collection in
        // viewModelScope, so repeated calls run side by side until the ViewModel is cleared.
        getInfoWrapper()?.let { info ->
            info.accounts?.let { accountList ->
                checkProductsStatusUseCase.safePrepare(
                    ProductsDataModel(
                        accounts = accountList,
                        oldProducts = info.productsData,
                    ),
                    networkErrorEvent = { events.send(Event.GlobalErrorEvent(GlobalErrorType.NETWORK_UNAVAILABLE)) },
                    unauthorizedErrorEvent = { events.send(Event.GlobalErrorEvent(GlobalErrorType.UNAUTHORIZED)) },
                    errorEvent = { events.send(Event.GlobalErrorEvent(GlobalErrorType.GENERIC_ERROR)) },
                )
                    .onStart { actions.emit(Action.CheckSync) }
                    // Only failures of the upstream flow are caught here, not those of onEach.
                    .catch { actions.emit(Action.SetTorlaDexError) }
                    .onEach { result ->
                        when (result) {
                            is Result.Success -> result.data.let { dataModel ->
                                setProductsData(dataModel)
                                // The products are stored before this check, so an empty result is
                                // still saved. Only a non-empty product list dismisses the screen.
                                if (dataModel.products.items.isNotEmpty()) {
                                    events.send(Event.Dismiss)
                                }
                            }

                            is Result.Failure -> handleErrorProductsSync(result.error)
                        }
                    }
                    .launchIn(viewModelScope)
            }
        }
    }
}
