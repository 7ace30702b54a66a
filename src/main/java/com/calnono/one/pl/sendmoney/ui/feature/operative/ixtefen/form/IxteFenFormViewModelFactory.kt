/*
 * Creates IxteFenFormViewModel instances from two dependencies. newInstance builds the factory
 * around two Providers without asking them for anything. get() resolves both Providers and
 * forwards the values to provideInstance, which only calls the constructor. Callers that already
 * hold the two objects can call provideInstance directly.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.form

import javax.inject.Provider
import annotations.MethodMarker
import dagger.internal.Factory
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.sendmoney.domain.usecase.FetchZusFormDataUseCase

/**
 * Each get() builds a new IxteFenFormViewModel from a fresh get() on both providers.
 */
class IxteFenFormViewModelFactory(
    private val fetchZusFormDataUseCase: Provider<FetchZusFormDataUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<IxteFenFormViewModel> {

    override fun get(): IxteFenFormViewModel =
        provideInstance(fetchZusFormDataUseCase.get(), safeFlowUseCaseDelegate.get())

    companion object {

        @MethodMarker
        @JvmStatic
        fun provideInstance(
            fetchZusFormDataUseCase: FetchZusFormDataUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): IxteFenFormViewModel {
            // Arguments follow the constructor's order: the use case first, then the delegate.
            return IxteFenFormViewModel(fetchZusFormDataUseCase, safeFlowUseCaseDelegate)
        }

        @MethodMarker
        @JvmStatic
        fun newInstance(
            fetchZusFormDataUseCase: Provider<FetchZusFormDataUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ): IxteFenFormViewModelFactory {
            return IxteFenFormViewModelFactory(
                fetchZusFormDataUseCase,
                safeFlowUseCaseDelegate
            )
        }
    }
}
