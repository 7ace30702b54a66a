/*
 * Creates LorroRenContainerViewModel instances for Dagger. The factory keeps three Providers, and
 * each get() takes one value from each provider and passes them to newInstance, which calls the
 * view model's constructor. create only wraps the providers in a new factory, so no dependency is
 * resolved until get() runs.
 */
package com.calnono.one.lorroren.ui.feature

import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Holds providers rather than values, so the dependencies are looked up on each get() call.
 * Whether view models share them depends on how the providers are scoped.
 */
class LorroRenContainerViewModelFactory(
    private val accessTypeUseCaseProvider: Provider<GetAccessTypeUseCase>,
    private val errorMapperProvider: Provider<GlobalErrorMapper>,
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>
) :
    Factory<LorroRenContainerViewModel> {
    /**
     * Returns a new view model on every call.
     */
    override fun get(): LorroRenContainerViewModel =
        newInstance(
            getLorroRenAccessTypeUseCase = accessTypeUseCaseProvider.get(),
            errorMapper = errorMapperProvider.get(),
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegateProvider.get(),
        )

    companion object {
        @JvmStatic
        fun newInstance(
            getLorroRenAccessTypeUseCase: GetAccessTypeUseCase,
            errorMapper: GlobalErrorMapper,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        ): LorroRenContainerViewModel = LorroRenContainerViewModel(
            getLorroRenAccessTypeUseCase = getLorroRenAccessTypeUseCase,
            errorMapper = errorMapper,
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
        )

        // Parameter names follow the view model's arguments, not this class's properties, so
        // getLorroRenAccessTypeUseCase is stored in accessTypeUseCaseProvider.
        @JvmStatic
        fun create(
            getLorroRenAccessTypeUseCase: Provider<GetAccessTypeUseCase>,
            errorMapper: Provider<GlobalErrorMapper>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
        ): LorroRenContainerViewModelFactory =
            LorroRenContainerViewModelFactory(
                accessTypeUseCaseProvider = getLorroRenAccessTypeUseCase,
                errorMapperProvider = errorMapper,
                safeFlowUseCaseDelegateProvider = safeFlowUseCaseDelegate,
            )
    }
}
