/*
 * Supplies form view models from two use-case dependencies held as Providers, resolving both on
 * each get() and passing them to newInstance.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.form

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.sendmoney.domain.usecase.FetchSmeFormDataUseCase
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Marking the class internal limits this factory to its own Kotlin module.
 */
internal class PelbeDexFormViewModelFactory(
    private val fetchSmeFormDataUseCase: Provider<FetchSmeFormDataUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<PelbeDexFormViewModel> {
    /**
     * Each call builds a new view model and asks both Providers again.
     */
    override fun get(): PelbeDexFormViewModel =
        newInstance(
            fetchSmeFormDataUseCase.get(),
            safeFlowUseCaseDelegate.get()
        )

    companion object {

        @JvmStatic
        fun create(
            fetchSmeFormDataUseCase: Provider<FetchSmeFormDataUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ): PelbeDexFormViewModelFactory =
            PelbeDexFormViewModelFactory(fetchSmeFormDataUseCase, safeFlowUseCaseDelegate)

        // This takes ready objects, so a caller that already holds both dependencies can build a
        // view model without Providers.
        @JvmStatic
        fun newInstance(
            fetchSmeFormDataUseCase: FetchSmeFormDataUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): PelbeDexFormViewModel =
            PelbeDexFormViewModel(fetchSmeFormDataUseCase, safeFlowUseCaseDelegate)
    }
}
