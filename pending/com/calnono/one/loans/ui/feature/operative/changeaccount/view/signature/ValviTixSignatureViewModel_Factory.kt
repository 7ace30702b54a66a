/*
 * Builds ValviTixSignatureViewModel instances for dependency injection. The factory holds one
 * provider per constructor argument. Each get call asks every provider for a value and passes the
 * results to newInstance.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.view.signature

import annotations.MethodMarker
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.loans.domain.usecase.operative.changeaccount.ValidateSignatureValviTixUseCase
import javax.inject.Provider
import dagger.internal.Factory
import app.store.Store

class ValviTixSignatureViewModel_Factory(
    private val validateSignatureValviTixUseCase: Provider<ValidateSignatureValviTixUseCase>,
    private val errorMapper: Provider<GlobalErrorMapper>,
    private val sharedDataInterface: Provider<Store>,
) : Factory<ValviTixSignatureViewModel> {

    override fun get(): ValviTixSignatureViewModel =
        newInstance(
            validateSignatureValviTixUseCase.get(),
            errorMapper.get(),
            sharedDataInterface.get()
        )

    companion object {
        // Only stores the providers; nothing is resolved until get is called.
        @MethodMarker
        @JvmStatic
        fun create(
            validateSignatureValviTixUseCase: Provider<ValidateSignatureValviTixUseCase>,
            errorMapper: Provider<GlobalErrorMapper>,
            sharedDataInterface: Provider<Store>,
        ): ValviTixSignatureViewModel_Factory =
            ValviTixSignatureViewModel_Factory(validateSignatureValviTixUseCase, errorMapper, sharedDataInterface)

        // Constructs the view model directly from ready values, without going through providers.
        @MethodMarker
        @JvmStatic
        fun newInstance(
            validateSignatureValviTixUseCase: ValidateSignatureValviTixUseCase,
            errorMapper: GlobalErrorMapper,
            sharedDataInterface: Store,
        ): ValviTixSignatureViewModel =
            ValviTixSignatureViewModel(validateSignatureValviTixUseCase, errorMapper, sharedDataInterface)
    }
}
