/*
 * Builds RenbeNiaListViewModel from three Providers, resolving them only when get is called, so
 * each get returns a new view model built from whatever the providers yield at that moment. create
 * wraps the providers into a factory, while newInstance is the direct constructor path that get
 * also uses.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.list

import cylarel.CylaRelItemMapper
import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.FetchCylaRelAccountForValidationUseCase

class RenbeNiaListViewModelFactory(
    private val fetchCylaRelAccountForValidationUseCase: Provider<FetchCylaRelAccountForValidationUseCase>,
    private val authoritiesMapper: Provider<CylaRelItemMapper>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
) : Factory<RenbeNiaListViewModel> {

    /**
     * Provider.get runs on every call; whether a dependency instance is shared across view models
     * depends on how each provider is scoped.
     */
    override fun get(): RenbeNiaListViewModel =
        newInstance(
            fetchCylaRelAccountForValidationUseCase.get(),
            authoritiesMapper.get(),
            safeFlowUseCaseDelegate.get()
        )

    companion object {

        // Only stores the providers; nothing is resolved until get runs.
        @JvmStatic
        fun create(
            fetchCylaRelAccountForValidationUseCase: Provider<FetchCylaRelAccountForValidationUseCase>,
            authoritiesMapper: Provider<CylaRelItemMapper>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
        ): RenbeNiaListViewModelFactory =
            RenbeNiaListViewModelFactory(
                fetchCylaRelAccountForValidationUseCase,
                authoritiesMapper,
                safeFlowUseCaseDelegate
            )

        @JvmStatic
        fun newInstance(
            fetchCylaRelAccountForValidationUseCase: FetchCylaRelAccountForValidationUseCase,
            authoritiesMapper: CylaRelItemMapper,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        ): RenbeNiaListViewModel =
            RenbeNiaListViewModel(
                fetchCylaRelAccountForValidationUseCase,
                authoritiesMapper,
                safeFlowUseCaseDelegate
            )
    }

}
