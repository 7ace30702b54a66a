/*
 * Dagger-style factory that builds ValviTixInputViewModel from providers. get resolves every
 * provider on each call, so each call makes a new view model and takes fresh dependencies unless a
 * provider caches its own. create wraps the providers, and newInstance accepts already-resolved
 * dependencies.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.view.input

import app.store.Store
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.loans.domain.usecase.operative.changeaccount.PreConfirmValviTixUseCase
import javax.inject.Provider as InstanceProvider
import dagger.internal.Factory as InstanceFactory

/**
 * The providers are only stored here. Nothing is resolved until get is called.
 */
class ValviTixInputViewModelFactory(private val preConfirmValviTixUseCase: InstanceProvider<PreConfirmValviTixUseCase>,
                                               private val errorMapper: InstanceProvider<GlobalErrorMapper>,
                                               private val sharedDataInterface: InstanceProvider<Store>
) : InstanceFactory<ValviTixInputViewModel> {

    override fun get(): ValviTixInputViewModel {
        // The arguments must stay in the view model constructor's order: use case, error mapper,
        // then store.
        return newInstance(preConfirmValviTixUseCase.get(), errorMapper.get(), sharedDataInterface.get())
    }

    companion object {
        @JvmStatic
        fun newInstance(
            preConfirmValviTixUseCase: PreConfirmValviTixUseCase,
            errorMapper: GlobalErrorMapper,
            sharedDataInterface: Store
        ): ValviTixInputViewModel {
            return ValviTixInputViewModel(preConfirmValviTixUseCase, errorMapper, sharedDataInterface)
        }

        /**
         * Builds the factory only. No provider is called until get runs.
         */
        @JvmStatic
        fun create(preConfirmValviTixUseCase: InstanceProvider<PreConfirmValviTixUseCase>,
                   errorMapper: InstanceProvider<GlobalErrorMapper>,
                   sharedDataInterface: InstanceProvider<Store>
        ): ValviTixInputViewModelFactory {
            return ValviTixInputViewModelFactory(preConfirmValviTixUseCase, errorMapper, sharedDataInterface)
        }
    }
}
