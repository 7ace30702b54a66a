/*
 * Creates DalroTorSignatureViewModel for a Dagger-style factory: create wraps three providers, get
 * resolves each provider and passes the results to newInstance, which calls the constructor.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.view.signature

import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.loans.domain.usecase.operative.dalrotor.ValidateSignatureDalroTorUseCase
import javax.inject.Provider
import dagger.internal.Factory
import app.store.Store

class DalroTorSignatureViewModelFactory(
    private val validateSignatureDalroTorUseCase: Provider<ValidateSignatureDalroTorUseCase>,
    private val errorMapper: Provider<GlobalErrorMapper>,
    private val sharedDataInterface: Provider<Store>
) : Factory<DalroTorSignatureViewModel> {
    override fun get(): DalroTorSignatureViewModel {
        // Providers are read on every get, not at construction, so each call builds a new view
        // model with whatever instances the providers return then.
        return newInstance(validateSignatureDalroTorUseCase.get(), errorMapper.get(), sharedDataInterface.get())
    }

    companion object {
        @JvmStatic
        fun create(
            validateSignatureDalroTorUseCase: Provider<ValidateSignatureDalroTorUseCase>,
            errorMapper: Provider<GlobalErrorMapper>,
            sharedDataInterface: Provider<Store>
        ): DalroTorSignatureViewModelFactory {
            return DalroTorSignatureViewModelFactory(
                validateSignatureDalroTorUseCase,
                errorMapper,
                sharedDataInterface
            )
        }

        /**
         * Builds a view model directly from resolved dependencies, in the constructor's parameter
         * order, bypassing providers.
         */
        @JvmStatic
        fun newInstance(
            validateSignatureDalroTorUseCase: ValidateSignatureDalroTorUseCase,
            errorMapper: GlobalErrorMapper,
            sharedDataInterface: Store
        ) = DalroTorSignatureViewModel(validateSignatureDalroTorUseCase, errorMapper, sharedDataInterface)
    }
}
