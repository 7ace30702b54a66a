/*
 * Builds DalroTorSharedViewModel instances for dependency injection. The factory holds four
 * Providers; each get() call resolves all of them and passes the results to newInstance, which
 * calls the view model constructor with the arguments in the same order. create wraps the
 * providers in a new factory, and newInstance can be called directly when the dependencies are
 * already resolved.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.loans.domain.usecase.operative.dalrotor.PreSetUpDalroTorUseCase
import com.calnono.one.loans.domain.usecase.operative.dalrotor.SetUpDalroTorUseCase
import app.store.Store

class DalroTorSharedViewModelFactory(
    private val errorMapper: a_2<GlobalErrorMapper>,
    private val setUpUseCase: a_2<SetUpDalroTorUseCase>,
    private val preSetUpUseCase: a_2<PreSetUpDalroTorUseCase>,
    private val sharedDataInterface: a_2<Store>
) : e_2<DalroTorSharedViewModel> {

    /**
     * Every call resolves each provider again, so whether two view models share a dependency
     * depends on how that provider is scoped.
     */
    override fun get() = newInstance(
        errorMapper.get(),
        setUpUseCase.get(),
        preSetUpUseCase.get(),
        sharedDataInterface.get()
    )

    companion object {
        @JvmStatic
        fun create(
            errorMapper: a_2<GlobalErrorMapper>,
            setUpUseCase: a_2<SetUpDalroTorUseCase>,
            preSetUpUseCase: a_2<PreSetUpDalroTorUseCase>,
            sharedDataInterface: a_2<Store>
        ): DalroTorSharedViewModelFactory =
            DalroTorSharedViewModelFactory(errorMapper, setUpUseCase, preSetUpUseCase, sharedDataInterface)

        @JvmStatic
        fun newInstance(
            errorMapper: GlobalErrorMapper,
            setUpUseCase: SetUpDalroTorUseCase,
            preSetUpUseCase: PreSetUpDalroTorUseCase,
            sharedDataInterface: Store
        ): DalroTorSharedViewModel =
            DalroTorSharedViewModel(errorMapper, setUpUseCase, preSetUpUseCase, sharedDataInterface)
    }
}
