/*
 * Builds GlobalHistoryMainViewModel from eleven dependencies, each reached through an a_2
 * provider. create only stores the providers and resolves nothing. Each get() call then asks every
 * provider for a value and passes the eleven values, in constructor order, to createInstance,
 * which calls the view model constructor. Whether two get() calls share dependency instances
 * depends on what the providers return, but each call builds a new view model.
 */
package com.calnono.one.pl.globalhistory.ui.main

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.globalhistory.domain.usecase.GetGlobalHistoryUseCase
import com.calnono.one.pl.globalhistory.domain.usecase.IsHistoryLiteUseCase
import com.calnono.one.pl.globalhistory.domain.usecase.IsTransferCloningAllowedUseCase
import app.config.SettingsStore
import globalhistory.filters.GlobalHistoryFilterManager
import globalhistory.filters.SearchState
import app.globalhistory.presentation.GlobalHistoryTransactionMapper
import app.globalhistory.presentation.SearchResultPortionMapper
import globalhistory.GlobalHistoryRequestFactory
import app.common.time.Timestamped

/**
 * The stored providers are not read until get(), so building this factory does not construct any
 * dependency.
 */
class GlobalHistoryMainViewModel_Factory(
    private val getGlobalHistoryUseCaseProvider: a_2<GetGlobalHistoryUseCase>,
    private val isTransferCloningAllowedUseCaseProvider: a_2<IsTransferCloningAllowedUseCase>,
    private val mapperProvider: a_2<GlobalHistoryTransactionMapper>,
    private val paramsProvider: a_2<GlobalHistoryRequestFactory>,
    private val dataHolderProvider: a_2<SearchState>,
    private val filtersDataHolderProvider: a_2<GlobalHistoryFilterManager>,
    private val safeFlowUseCaseDelegateProvider: a_2<SafeFlowUseCaseDelegate>,
    private val portionMapperProvider: a_2<SearchResultPortionMapper>,
    private val isHistoryLiteUseCaseProvider: a_2<IsHistoryLiteUseCase>,
    private val staticAppConfigProvider: a_2<SettingsStore>,
    private val timeProviderProvider: a_2<Timestamped>
) : e_2<GlobalHistoryMainViewModel> {
    /**
     * Providers are read in the same order as the constructor parameters, and get() passes each
     * result straight on without a null check. A provider that throws stops the build, and no view
     * model is returned.
     */
    override fun get(): GlobalHistoryMainViewModel = createInstance(
        getGlobalHistoryUseCaseProvider.get(),
        isTransferCloningAllowedUseCaseProvider.get(),
        mapperProvider.get(),
        paramsProvider.get(),
        dataHolderProvider.get(),
        filtersDataHolderProvider.get(),
        safeFlowUseCaseDelegateProvider.get(),
        portionMapperProvider.get(),
        isHistoryLiteUseCaseProvider.get(),
        staticAppConfigProvider.get(),
        timeProviderProvider.get()
    )

    /**
     * create and createInstance are the two entry points: one defers work through providers, the
     * other takes ready instances.
     */
    companion object {

        // Only wraps the eleven providers in a new factory. Changing the view model's constructor
        // means updating this parameter list, the fields, get() and createInstance together.
        @JvmStatic
        fun create(
            getGlobalHistoryUseCaseProvider: a_2<GetGlobalHistoryUseCase>,
            isTransferCloningAllowedUseCaseProvider: a_2<IsTransferCloningAllowedUseCase>,
            mapperProvider: a_2<GlobalHistoryTransactionMapper>,
            paramsProvider: a_2<GlobalHistoryRequestFactory>,
            dataHolderProvider: a_2<SearchState>,
            filtersDataHolderProvider: a_2<GlobalHistoryFilterManager>,
            safeFlowUseCaseDelegateProvider: a_2<SafeFlowUseCaseDelegate>,
            portionMapperProvider: a_2<SearchResultPortionMapper>,
            isHistoryLiteUseCaseProvider: a_2<IsHistoryLiteUseCase>,
            staticAppConfigProvider: a_2<SettingsStore>,
            timeProviderProvider: a_2<Timestamped>
        ): GlobalHistoryMainViewModel_Factory = GlobalHistoryMainViewModel_Factory(
            getGlobalHistoryUseCaseProvider,
            isTransferCloningAllowedUseCaseProvider,
            mapperProvider,
            paramsProvider,
            dataHolderProvider,
            filtersDataHolderProvider,
            safeFlowUseCaseDelegateProvider,
            portionMapperProvider,
            isHistoryLiteUseCaseProvider,
            staticAppConfigProvider,
            timeProviderProvider
        )

        // Builds a view model from ready instances with no provider lookup, which is the path
        // get() uses. Here paramsProvider is a GlobalHistoryRequestFactory instance, not a
        // provider.
        @JvmStatic
        fun createInstance(
            getGlobalHistoryUseCase: GetGlobalHistoryUseCase,
            isTransferCloningAllowedUseCase: IsTransferCloningAllowedUseCase,
            mapper: GlobalHistoryTransactionMapper,
            paramsProvider: GlobalHistoryRequestFactory,
            dataHolder: SearchState,
            filtersDataHolder: GlobalHistoryFilterManager,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            portionMapper: SearchResultPortionMapper,
            isHistoryLiteUseCase: IsHistoryLiteUseCase,
            staticAppConfig: SettingsStore,
            timeProvider: Timestamped
        ): GlobalHistoryMainViewModel = GlobalHistoryMainViewModel(
            getGlobalHistoryUseCase,
            isTransferCloningAllowedUseCase,
            mapper,
            paramsProvider,
            dataHolder,
            filtersDataHolder,
            safeFlowUseCaseDelegate,
            portionMapper,
            isHistoryLiteUseCase,
            staticAppConfig,
            timeProvider
        )
    }
}
