/*
 * Builds GlobalSearchViewModel instances for dependency injection. The factory keeps one provider
 * per dependency, and get() resolves all five and hands them to createViewModel, which calls the
 * constructor with named arguments. create is the static entry point that builds the factory from
 * the same five providers.
 */
package es.landatec.apps.mobile.features.garvalix.global_search

import annotations.MethodMarker
import app.config.SettingsStore
import dagger.internal.Factory
import javax.inject.Provider as InstanceProvider
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.home.GetIsAmlRequirementUseCase
import es.landatec.apps.domain.use_cases.global_search.GetGlobalSearchContextualisedSearchUseCase

/**
 * The providers are stored unresolved, so no dependency is obtained until get() runs.
 */
internal class GlobalSearchViewModelFactory(
    private val safeFlowUseCaseDelegateProvider: InstanceProvider<SafeFlowUseCaseDelegate>,
    private val amlRequirementUseCaseProvider: InstanceProvider<GetIsAmlRequirementUseCase>,
    private val contextualisedSearchUseCaseProvider: InstanceProvider<GetGlobalSearchContextualisedSearchUseCase>,
    private val loadingViewModelManagerProvider: InstanceProvider<LoadingViewModelManager>,
    private val staticAppConfigProvider: InstanceProvider<SettingsStore>,
) : Factory<GlobalSearchViewModel> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            safeFlowUseCaseDelegateProvider: InstanceProvider<SafeFlowUseCaseDelegate>,
            amlRequirementUseCaseProvider: InstanceProvider<GetIsAmlRequirementUseCase>,
            contextualisedSearchUseCaseProvider: InstanceProvider<GetGlobalSearchContextualisedSearchUseCase>,
            loadingViewModelManagerProvider: InstanceProvider<LoadingViewModelManager>,
            staticAppConfigProvider: InstanceProvider<SettingsStore>,
        ): GlobalSearchViewModelFactory {
            return GlobalSearchViewModelFactory(
                safeFlowUseCaseDelegateProvider = safeFlowUseCaseDelegateProvider,
                amlRequirementUseCaseProvider = amlRequirementUseCaseProvider,
                contextualisedSearchUseCaseProvider = contextualisedSearchUseCaseProvider,
                loadingViewModelManagerProvider = loadingViewModelManagerProvider,
                staticAppConfigProvider = staticAppConfigProvider,
            )
        }

        /**
         * Maps the parameters onto the constructor's own names; for example,
         * safeFlowUseCaseDelegate becomes delegate and loadingViewModelManager becomes
         * loadingManager. It can be called without a factory when the instances are already at
         * hand.
         */
        @MethodMarker
        fun createViewModel(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getIsAmlRequirementUseCase: GetIsAmlRequirementUseCase,
            getGlobalSearchContextualisedSearchUseCase: GetGlobalSearchContextualisedSearchUseCase,
            loadingViewModelManager: LoadingViewModelManager,
            staticAppConfig: SettingsStore,
        ): GlobalSearchViewModel {
            return GlobalSearchViewModel(
                delegate = safeFlowUseCaseDelegate,
                isAmlRequirementUseCase = getIsAmlRequirementUseCase,
                contextualisedSearchUseCase = getGlobalSearchContextualisedSearchUseCase,
                loadingManager = loadingViewModelManager,
                staticAppConfig = staticAppConfig,
            )
        }
    }

    /**
     * Each call asks every provider again and returns a new view model. Whether the dependencies
     * themselves are shared depends on how those providers are scoped.
     */
    override fun get(): GlobalSearchViewModel {
        return createViewModel(
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegateProvider.get(),
            getIsAmlRequirementUseCase = amlRequirementUseCaseProvider.get(),
            getGlobalSearchContextualisedSearchUseCase = contextualisedSearchUseCaseProvider.get(),
            loadingViewModelManager = loadingViewModelManagerProvider.get(),
            staticAppConfig = staticAppConfigProvider.get(),
        )
    }
}
