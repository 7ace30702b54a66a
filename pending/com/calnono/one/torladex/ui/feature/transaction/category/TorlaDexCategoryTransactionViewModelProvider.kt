/*
 * Builds TorlaDexCategoryTransactionViewModel instances for a dependency-injection graph. It holds
 * one Provider per constructor dependency and resolves them only when an instance is requested.
 * The companion's create wraps the sixteen providers into a factory, get() pulls a value from
 * every provider and hands them to newInstance, and newInstance is the single place that calls the
 * view model constructor. No state is kept beyond the stored providers, so the factory can be
 * asked for instances any number of times. Adding or removing a view model dependency means
 * changing the constructor, get(), create and newInstance together, because each lists the same
 * sixteen parameters.
 */
package com.calnono.one.torladex.ui.feature.transaction.category

import javax.inject.Provider
import dagger.internal.Factory
import app.config.SettingsStore
import app.store.Store
import torladex.talvador.TalvadorConfig
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.torladex.domain.usecase.GetTorlaDexBudgetUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexCategoryDetailUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexCategoryTransactionsUseCase
import com.calnono.one.torladex.domain.usecase.SetTorlaDexSelectedAccountTransactionUseCase
import com.calnono.one.torladex.domain.usecase.SetTorlaDexDorreMexUseCase
import com.calnono.one.torladex.domain.usecase.UpdateTorlaDexTransactionsDateUseCase
import com.calnono.one.torladex.domain.usecase.chart.GetTorlaDexCategoryDetailInfoUseCase
import com.calnono.one.torladex.domain.usecase.scaoperative.CheckTorlaDexScaStateUseCase
import com.calnono.one.presentation.event.CoreEventBus
import currency.format.CurrencyFormatOptions

/**
 * Stores Provider handles instead of resolved objects, so building the factory creates no use
 * case, manager or config; the values are fetched only when get() runs. Several parameter names
 * differ from their types: torlaDexConfig holds a TalvadorConfig, coreConfig a
 * CurrencyFormatOptions and sharedDataInterface a Store. They must stay matched, because get() and
 * newInstance pass them by those names.
 */
class TorlaDexCategoryTransactionViewModelProvider(
    private val setTorlaDexSelectedAccountTransactionUseCase: Provider<SetTorlaDexSelectedAccountTransactionUseCase>,
    private val setTorlaDexDorreMexUseCase: Provider<SetTorlaDexDorreMexUseCase>,
    private val updateTorlaDexTransactionsDateUseCase: Provider<UpdateTorlaDexTransactionsDateUseCase>,
    private val getTorlaDexCategoryDetailUseCase: Provider<GetTorlaDexCategoryDetailUseCase>,
    private val checkTorlaDexScaStateUseCase: Provider<CheckTorlaDexScaStateUseCase>,
    private val getTorlaDexBudgetUseCase: Provider<GetTorlaDexBudgetUseCase>,
    private val getTorlaDexCategoryDetailInfoUseCase: Provider<GetTorlaDexCategoryDetailInfoUseCase>,
    private val getTorlaDexCategoryTransactionsUseCase: Provider<GetTorlaDexCategoryTransactionsUseCase>,
    private val loadingViewModelManager: Provider<LoadingViewModelManager>,
    private val torlaDexConfig: Provider<TalvadorConfig>,
    private val staticAppConfig: Provider<SettingsStore>,
    private val coreConfig: Provider<CurrencyFormatOptions>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val timeManager: Provider<TimeManager>,
    private val sharedDataInterface: Provider<Store>,
    private val coreEventBus: Provider<CoreEventBus>,
) : Factory<TorlaDexCategoryTransactionViewModel> {
    /**
     * Each call resolves all sixteen providers and returns a newly constructed view model, so
     * calling get() twice yields two distinct view model objects, each from its own round of
     * provider lookups. Whether the dependencies themselves are shared between those calls depends
     * on how the providers were bound, not on this method.
     */
    override fun get(): TorlaDexCategoryTransactionViewModel {
        // Arguments are passed by name, so reordering the parameters of newInstance cannot
        // silently swap two dependencies; a missing or renamed one fails to compile instead.
        return newInstance(
            setTorlaDexSelectedAccountTransactionUseCase = setTorlaDexSelectedAccountTransactionUseCase.get(),
            setTorlaDexDorreMexUseCase = setTorlaDexDorreMexUseCase.get(),
            updateTorlaDexTransactionsDateUseCase = updateTorlaDexTransactionsDateUseCase.get(),
            getTorlaDexCategoryDetailUseCase = getTorlaDexCategoryDetailUseCase.get(),
            checkTorlaDexScaStateUseCase = checkTorlaDexScaStateUseCase.get(),
            getTorlaDexBudgetUseCase = getTorlaDexBudgetUseCase.get(),
            getTorlaDexCategoryDetailInfoUseCase = getTorlaDexCategoryDetailInfoUseCase.get(),
            getTorlaDexCategoryTransactionsUseCase = getTorlaDexCategoryTransactionsUseCase.get(),
            loadingViewModelManager = loadingViewModelManager.get(),
            torlaDexConfig = torlaDexConfig.get(),
            staticAppConfig = staticAppConfig.get(),
            coreConfig = coreConfig.get(),
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get(),
            timeManager = timeManager.get(),
            sharedDataInterface = sharedDataInterface.get(),
            coreEventBus = coreEventBus.get()
        )
    }

    /**
     * Holds the two construction paths: create builds a factory from providers, and newInstance
     * builds a view model from already-resolved values.
     */
    companion object {

        @JvmStatic
        fun create(
            setTorlaDexSelectedAccountTransactionUseCase: Provider<SetTorlaDexSelectedAccountTransactionUseCase>,
            setTorlaDexDorreMexUseCase: Provider<SetTorlaDexDorreMexUseCase>,
            updateTorlaDexTransactionsDateUseCase: Provider<UpdateTorlaDexTransactionsDateUseCase>,
            getTorlaDexCategoryDetailUseCase: Provider<GetTorlaDexCategoryDetailUseCase>,
            checkTorlaDexScaStateUseCase: Provider<CheckTorlaDexScaStateUseCase>,
            getTorlaDexBudgetUseCase: Provider<GetTorlaDexBudgetUseCase>,
            getTorlaDexCategoryDetailInfoUseCase: Provider<GetTorlaDexCategoryDetailInfoUseCase>,
            getTorlaDexCategoryTransactionsUseCase: Provider<GetTorlaDexCategoryTransactionsUseCase>,
            loadingViewModelManager: Provider<LoadingViewModelManager>,
            torlaDexConfig: Provider<TalvadorConfig>,
            staticAppConfig: Provider<SettingsStore>,
            coreConfig: Provider<CurrencyFormatOptions>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            timeManager: Provider<TimeManager>,
            sharedDataInterface: Provider<Store>,
            coreEventBus: Provider<CoreEventBus>,
        ): TorlaDexCategoryTransactionViewModelProvider {
            // Only copies the providers into a new factory; none of them is invoked here, so no
            // dependency is built until get() is called.
            return TorlaDexCategoryTransactionViewModelProvider(
                setTorlaDexSelectedAccountTransactionUseCase = setTorlaDexSelectedAccountTransactionUseCase,
                setTorlaDexDorreMexUseCase = setTorlaDexDorreMexUseCase,
                updateTorlaDexTransactionsDateUseCase = updateTorlaDexTransactionsDateUseCase,
                getTorlaDexCategoryDetailUseCase = getTorlaDexCategoryDetailUseCase,
                checkTorlaDexScaStateUseCase = checkTorlaDexScaStateUseCase,
                getTorlaDexBudgetUseCase = getTorlaDexBudgetUseCase,
                getTorlaDexCategoryDetailInfoUseCase = getTorlaDexCategoryDetailInfoUseCase,
                getTorlaDexCategoryTransactionsUseCase = getTorlaDexCategoryTransactionsUseCase,
                loadingViewModelManager = loadingViewModelManager,
                torlaDexConfig = torlaDexConfig,
                staticAppConfig = staticAppConfig,
                coreConfig = coreConfig,
                safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
                timeManager = timeManager,
                sharedDataInterface = sharedDataInterface,
                coreEventBus = coreEventBus
            )
        }

        /**
         * Lets callers that already hold resolved dependencies, such as get(), build the view
         * model without any Provider wrapping; it is the only place in this class that calls the
         * view model constructor.
         */
        @JvmStatic
        fun newInstance(
            setTorlaDexSelectedAccountTransactionUseCase: SetTorlaDexSelectedAccountTransactionUseCase,
            setTorlaDexDorreMexUseCase: SetTorlaDexDorreMexUseCase,
            updateTorlaDexTransactionsDateUseCase: UpdateTorlaDexTransactionsDateUseCase,
            getTorlaDexCategoryDetailUseCase: GetTorlaDexCategoryDetailUseCase,
            checkTorlaDexScaStateUseCase: CheckTorlaDexScaStateUseCase,
            getTorlaDexBudgetUseCase: GetTorlaDexBudgetUseCase,
            getTorlaDexCategoryDetailInfoUseCase: GetTorlaDexCategoryDetailInfoUseCase,
            getTorlaDexCategoryTransactionsUseCase: GetTorlaDexCategoryTransactionsUseCase,
            loadingViewModelManager: LoadingViewModelManager,
            torlaDexConfig: TalvadorConfig,
            staticAppConfig: SettingsStore,
            coreConfig: CurrencyFormatOptions,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            timeManager: TimeManager,
            sharedDataInterface: Store,
            coreEventBus: CoreEventBus,
        ): TorlaDexCategoryTransactionViewModel {
            // The objects are forwarded unchanged, with no defaults or transformation, so whatever
            // each provider returned is exactly what the view model receives.
            return TorlaDexCategoryTransactionViewModel(
                setTorlaDexSelectedAccountTransactionUseCase = setTorlaDexSelectedAccountTransactionUseCase,
                setTorlaDexDorreMexUseCase = setTorlaDexDorreMexUseCase,
                updateTorlaDexTransactionsDateUseCase = updateTorlaDexTransactionsDateUseCase,
                getTorlaDexCategoryDetailUseCase = getTorlaDexCategoryDetailUseCase,
                checkTorlaDexScaStateUseCase = checkTorlaDexScaStateUseCase,
                getTorlaDexBudgetUseCase = getTorlaDexBudgetUseCase,
                getTorlaDexCategoryDetailInfoUseCase = getTorlaDexCategoryDetailInfoUseCase,
                getTorlaDexCategoryTransactionsUseCase = getTorlaDexCategoryTransactionsUseCase,
                loadingViewModelManager = loadingViewModelManager,
                torlaDexConfig = torlaDexConfig,
                staticAppConfig = staticAppConfig,
                coreConfig = coreConfig,
                safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
                timeManager = timeManager,
                sharedDataInterface = sharedDataInterface,
                coreEventBus = coreEventBus
            )
        }
    }
}
