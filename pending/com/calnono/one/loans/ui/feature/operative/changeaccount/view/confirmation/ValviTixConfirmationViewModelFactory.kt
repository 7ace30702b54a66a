/*
 * Builds ValviTixConfirmationViewModel instances from Providers of its three dependencies, either
 * through a Factory instance or directly through the static newInstance.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.view.confirmation

import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.loans.domain.usecase.operative.changeaccount.ConfirmValviTixUseCase
import javax.inject.Provider
import dagger.internal.Factory
import app.store.Store

@Suppress("UndocumentedPublicClass", "LongParameterList")
class ValviTixConfirmationViewModelFactory(
    private val errorMapper: Provider<GlobalErrorMapper>,
    private val confirmValviTixUseCase: Provider<ConfirmValviTixUseCase>,
    private val sharedDataInterface: Provider<Store>
) : Factory<ValviTixConfirmationViewModel> {
    /**
     * Calls get on every Provider each time, so each call yields a new ViewModel built from
     * whatever the Providers return at that moment.
     */
    override fun get() = newInstance(
        errorMapper.get(),
        confirmValviTixUseCase.get(),
        sharedDataInterface.get()
    )

    companion object {
        @JvmStatic
        @Suppress("LongParameterList", "UndocumentedPublicClass")
        fun create(
            errorMapper: Provider<GlobalErrorMapper>,
            confirmValviTixUseCase: Provider<ConfirmValviTixUseCase>,
            sharedDataInterface: Provider<Store>
        ): ValviTixConfirmationViewModelFactory {
            // Only stores the Providers; nothing is resolved until get is called.
            return ValviTixConfirmationViewModelFactory(
                errorMapper,
                confirmValviTixUseCase,
                sharedDataInterface
            )
        }

        // Passes the dependencies by name, so the parameter order here need not match the
        // constructor's.
        @JvmStatic
        fun newInstance(
            errorMapper: GlobalErrorMapper,
            confirmValviTixUseCase: ConfirmValviTixUseCase,
            sharedDataInterface: Store
        ) = ValviTixConfirmationViewModel(
            errorMapper = errorMapper,
            confirmValviTixUseCase = confirmValviTixUseCase,
            sharedDataInterface = sharedDataInterface
        )
    }
}
