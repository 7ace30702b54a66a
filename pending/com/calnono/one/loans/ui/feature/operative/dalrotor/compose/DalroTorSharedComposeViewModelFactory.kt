/*
 * Builds DalroTorSharedComposeViewModel instances for a Dagger-style injection graph from the five
 * Providers the factory holds. A call to get() resolves every provider and hands the five results
 * to newInstance, which calls the view model constructor with named arguments. create only wraps
 * the providers in a new factory, so no dependency is resolved until get() runs.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.compose

import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.loans.domain.usecase.operative.dalrotor.PreSetUpDalroTorUseCase
import com.calnono.one.loans.domain.usecase.operative.dalrotor.SetUpDalroTorUseCase
import dagger.internal.Factory
import javax.inject.Provider
import app.store.Store

class DalroTorSharedComposeViewModelFactory(
    private val errorMapper: Provider<GlobalErrorMapper>,
    private val setUpUseCase: Provider<SetUpDalroTorUseCase>,
    private val preSetUpUseCase: Provider<PreSetUpDalroTorUseCase>,
    private val sharedDataInterface: Provider<Store>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
) : Factory<DalroTorSharedComposeViewModel> {
    /**
     * Every call resolves all five providers again and builds a new view model. Whether the
     * dependencies themselves are shared depends on how each Provider is scoped.
     */
    override fun get(): DalroTorSharedComposeViewModel =
        newInstance(
            errorMapper.get(),
            setUpUseCase.get(),
            preSetUpUseCase.get(),
            sharedDataInterface.get(),
            safeFlowUseCaseDelegate.get()
        )

    companion object {
        @JvmStatic
        fun create(
            errorMapper: Provider<GlobalErrorMapper>,
            setUpUseCase: Provider<SetUpDalroTorUseCase>,
            preSetUpUseCase: Provider<PreSetUpDalroTorUseCase>,
            sharedDataInterface: Provider<Store>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
        ): DalroTorSharedComposeViewModelFactory =
            DalroTorSharedComposeViewModelFactory(
                errorMapper,
                setUpUseCase,
                preSetUpUseCase,
                sharedDataInterface,
                safeFlowUseCaseDelegate
            )

        // The named arguments make the constructor call independent of parameter order. get()
        // passes its values by position, though, so any reordering of newInstance's parameters
        // must be matched there.
        @JvmStatic
        fun newInstance(
            errorMapper: GlobalErrorMapper,
            setUpUseCase: SetUpDalroTorUseCase,
            preSetUpUseCase: PreSetUpDalroTorUseCase,
            sharedDataInterface: Store,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        ): DalroTorSharedComposeViewModel =
            DalroTorSharedComposeViewModel(
                errorMapper = errorMapper,
                setUpUseCase = setUpUseCase,
                preSetUpUseCase = preSetUpUseCase,
                sharedDataInterface = sharedDataInterface,
                safeFlowUseCaseDelegate = safeFlowUseCaseDelegate
            )
    }
}
