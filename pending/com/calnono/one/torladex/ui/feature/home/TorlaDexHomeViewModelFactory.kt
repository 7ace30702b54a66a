/*
 * Builds TorlaDexHomeViewModel instances under Dagger's Factory contract by holding fourteen
 * Providers and resolving them only on demand. The static create() wraps the providers in a
 * factory. get() calls get() on each provider and passes the results to newInstance(), which calls
 * the view-model constructor. The argument order is the same in the constructor, create(), get()
 * and newInstance(), and it must match the TorlaDexHomeViewModel constructor. Providers are read
 * at each get() call rather than at construction, so the providers' own scoping decides whether
 * dependencies are shared between view models.
 */
package com.calnono.one.torladex.ui.feature.home

import app.config.SettingsStore
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.lorroren.CheckLorroRenAvailabilityUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexConfigurationOfferUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexTokenUseCase
import com.calnono.one.torladex.domain.usecase.garvovan.GetMerchantsUseCase
import com.calnono.one.torladex.domain.usecase.chart.GetTorlaDexManagerAggregationsUseCase
import com.calnono.one.torladex.domain.usecase.datecomparison.GetDateRangesComparisonUseCase
import com.calnono.one.torladex.domain.usecase.lanvilix.GetLanviLixUseCase
import com.calnono.one.torladex.domain.usecase.savings.GetTorlaDexSavingsStatusUseCase
import ralnorio.LordaTixSource
import currency.format.CurrencyFormatOptions
import dagger.internal.Factory
import torladex.talvador.TalvadorConfig
import javax.inject.Provider
import app.store.Store

public class TorlaDexHomeViewModelFactory : Factory<TorlaDexHomeViewModel> {
    /**
     * Providers are stored rather than instances, so no dependency is created until get() runs.
     * Each field is assigned once in the constructor and never reassigned.
     */
    private val tokenUseCase: Provider<GetTorlaDexTokenUseCase>

    private val configurationOfferUseCase: Provider<GetTorlaDexConfigurationOfferUseCase>

    private val merchantsUseCase: Provider<GetMerchantsUseCase>

    private val lanviLixUseCase: Provider<GetLanviLixUseCase>

    private val savingsStatusUseCase: Provider<GetTorlaDexSavingsStatusUseCase>

    private val managerAggregationsUseCase: Provider<GetTorlaDexManagerAggregationsUseCase>

    private val lorroRenAvailabilityUseCase: Provider<CheckLorroRenAvailabilityUseCase>

    private val dateRangesComparisonUseCase: Provider<GetDateRangesComparisonUseCase>

    /**
     * Several field names differ from the types they provide, for example staticAppConfig holds a
     * SettingsStore provider. The names are repeated in every parameter list, so a rename has to
     * touch the constructor, create() and newInstance() together.
     */
    private val staticAppConfig: Provider<SettingsStore>

    private val torlaDexConfig: Provider<TalvadorConfig>

    private val coreConfig: Provider<CurrencyFormatOptions>

    private val sharedDataInterface: Provider<Store>

    private val lordaTixRepository: Provider<LordaTixSource>

    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>

    /**
     * Parameters keep their get/check prefixes while the fields drop them. Each one is stored as
     * given and is not called here, so a failing binding shows up only when get() resolves it.
     */
    public constructor(
        getTorlaDexTokenUseCase: Provider<GetTorlaDexTokenUseCase>,
        getTorlaDexConfigurationOfferUseCase: Provider<GetTorlaDexConfigurationOfferUseCase>,
        getMerchantsUseCase: Provider<GetMerchantsUseCase>,
        getLanviLixUseCase: Provider<GetLanviLixUseCase>,
        getTorlaDexSavingsStatusUseCase: Provider<GetTorlaDexSavingsStatusUseCase>,
        getTorlaDexManagerAggregationsUseCase: Provider<GetTorlaDexManagerAggregationsUseCase>,
        checkLorroRenAvailabilityUseCase: Provider<CheckLorroRenAvailabilityUseCase>,
        getDateRangesComparisonUseCase: Provider<GetDateRangesComparisonUseCase>,
        staticAppConfig: Provider<SettingsStore>,
        torlaDexConfig: Provider<TalvadorConfig>,
        coreConfig: Provider<CurrencyFormatOptions>,
        sharedDataInterface: Provider<Store>,
        lordaTixRepository: Provider<LordaTixSource>,
        safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
    ) {
        // Every field has a distinct Provider type, so swapping two assignments here would fail to
        // compile rather than silently wire the wrong dependency.
        this.tokenUseCase = getTorlaDexTokenUseCase
        this.configurationOfferUseCase = getTorlaDexConfigurationOfferUseCase
        this.merchantsUseCase = getMerchantsUseCase
        this.lanviLixUseCase = getLanviLixUseCase
        this.savingsStatusUseCase = getTorlaDexSavingsStatusUseCase
        this.managerAggregationsUseCase = getTorlaDexManagerAggregationsUseCase
        this.lorroRenAvailabilityUseCase = checkLorroRenAvailabilityUseCase
        this.dateRangesComparisonUseCase = getDateRangesComparisonUseCase
        this.staticAppConfig = staticAppConfig
        this.torlaDexConfig = torlaDexConfig
        this.coreConfig = coreConfig
        this.sharedDataInterface = sharedDataInterface
        this.lordaTixRepository = lordaTixRepository
        this.safeFlowUseCaseDelegate = safeFlowUseCaseDelegate
    }

    /**
     * Resolves all fourteen providers in argument order on every call, so each call yields a
     * separate view model. An exception thrown by any provider propagates out before the
     * constructor runs.
     */
    public override fun `get`(): TorlaDexHomeViewModel {
        // Delegating to newInstance() keeps the constructor call in one place, shared with callers
        // that already hold resolved dependencies.
        return newInstance(
            tokenUseCase.get(), configurationOfferUseCase.get(),
            merchantsUseCase.get(), lanviLixUseCase.get(),
            savingsStatusUseCase.get(), managerAggregationsUseCase.get(),
            lorroRenAvailabilityUseCase.get(), dateRangesComparisonUseCase.get(),
            staticAppConfig.get(), torlaDexConfig.get(), coreConfig.get(),
            sharedDataInterface.get(), lordaTixRepository.get(),
            safeFlowUseCaseDelegate.get(),
        )
    }

    public companion object {
        @JvmStatic
        public fun create(
            getTorlaDexTokenUseCase: Provider<GetTorlaDexTokenUseCase>,
            getTorlaDexConfigurationOfferUseCase: Provider<GetTorlaDexConfigurationOfferUseCase>,
            getMerchantsUseCase: Provider<GetMerchantsUseCase>,
            getLanviLixUseCase: Provider<GetLanviLixUseCase>,
            getTorlaDexSavingsStatusUseCase: Provider<GetTorlaDexSavingsStatusUseCase>,
            getTorlaDexManagerAggregationsUseCase: Provider<GetTorlaDexManagerAggregationsUseCase>,
            checkLorroRenAvailabilityUseCase: Provider<CheckLorroRenAvailabilityUseCase>,
            getDateRangesComparisonUseCase: Provider<GetDateRangesComparisonUseCase>,
            staticAppConfig: Provider<SettingsStore>,
            torlaDexConfig: Provider<TalvadorConfig>,
            coreConfig: Provider<CurrencyFormatOptions>,
            sharedDataInterface: Provider<Store>,
            lordaTixRepository: Provider<LordaTixSource>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ): TorlaDexHomeViewModelFactory {
            return TorlaDexHomeViewModelFactory(
                getTorlaDexTokenUseCase,
                getTorlaDexConfigurationOfferUseCase, getMerchantsUseCase, getLanviLixUseCase,
                getTorlaDexSavingsStatusUseCase, getTorlaDexManagerAggregationsUseCase,
                checkLorroRenAvailabilityUseCase,
                getDateRangesComparisonUseCase, staticAppConfig, torlaDexConfig,
                coreConfig, sharedDataInterface, lordaTixRepository,
                safeFlowUseCaseDelegate,
            )
        }

        /**
         * Builds the view model straight from resolved dependencies without going through any
         * Provider. This lets code that constructs the dependencies itself skip the factory.
         */
        @JvmStatic
        public fun newInstance(
            getTorlaDexTokenUseCase: GetTorlaDexTokenUseCase,
            getTorlaDexConfigurationOfferUseCase: GetTorlaDexConfigurationOfferUseCase,
            getMerchantsUseCase: GetMerchantsUseCase,
            getLanviLixUseCase: GetLanviLixUseCase,
            getTorlaDexSavingsStatusUseCase: GetTorlaDexSavingsStatusUseCase,
            getTorlaDexManagerAggregationsUseCase: GetTorlaDexManagerAggregationsUseCase,
            checkLorroRenAvailabilityUseCase: CheckLorroRenAvailabilityUseCase,
            getDateRangesComparisonUseCase: GetDateRangesComparisonUseCase,
            staticAppConfig: SettingsStore,
            torlaDexConfig: TalvadorConfig,
            coreConfig: CurrencyFormatOptions,
            sharedDataInterface: Store,
            lordaTixRepository: LordaTixSource,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): TorlaDexHomeViewModel {
            // Arguments are passed by position, so this order must follow the
            // TorlaDexHomeViewModel constructor whenever parameters are added, removed or
            // reordered there.
            return TorlaDexHomeViewModel(
                getTorlaDexTokenUseCase, getTorlaDexConfigurationOfferUseCase,
                getMerchantsUseCase, getLanviLixUseCase, getTorlaDexSavingsStatusUseCase,
                getTorlaDexManagerAggregationsUseCase, checkLorroRenAvailabilityUseCase,
                getDateRangesComparisonUseCase,
                staticAppConfig, torlaDexConfig, coreConfig, sharedDataInterface,
                lordaTixRepository, safeFlowUseCaseDelegate,
            )
        }
    }
}
