/*
 * A Dagger Factory that builds SelraZoPlanFilterViewModel from three Providers. get() resolves
 * each Provider on every call and passes the results to newInstance, which is the only place the
 * constructor is called. create wraps the Providers into a factory without resolving them.
 */
package com.calnono.one.loans.ui.feature.amortizationplan

import annotations.MethodMarker
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.loans.domain.usecase.amortizationplan.filter.RemoveAmortizationPlanTransactionFilterUseCase
import com.calnono.one.loans.domain.usecase.amortizationplan.filter.SetAmortizationPlanTransactionFilterUseCase
import javax.inject.Provider
import dagger.internal.Factory

class SelraZoPlanFilterViewModelFactory(
    private val removeAmortizationPlanTransactionFilterUseCase: Provider<RemoveAmortizationPlanTransactionFilterUseCase>,
    private val setAmortizationPlanTransactionFilterUseCase: Provider<SetAmortizationPlanTransactionFilterUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<SelraZoPlanFilterViewModel> {

    /**
     * The Providers are read only when get() runs, never at construction, and every call returns a
     * new ViewModel instance.
     */
    override fun get() = newInstance(
        removeAmortizationPlanTransactionFilterUseCase.get(),
        setAmortizationPlanTransactionFilterUseCase.get(),
        safeFlowUseCaseDelegate.get()
    )

    companion object {
        // The arguments are passed to the constructor in the same order: remove use case, set use
        // case, then the delegate.
        @MethodMarker
        fun newInstance(
            removeAmortizationPlanTransactionFilterUseCase: RemoveAmortizationPlanTransactionFilterUseCase,
            setAmortizationPlanTransactionFilterUseCase: SetAmortizationPlanTransactionFilterUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ) = SelraZoPlanFilterViewModel(
            removeAmortizationPlanTransactionFilterUseCase,
            setAmortizationPlanTransactionFilterUseCase,
            safeFlowUseCaseDelegate
        )

        // @JvmStatic exposes create as a static method of the factory class, so Java callers need
        // not go through Companion.
        @JvmStatic
        @MethodMarker
        fun create(
            removeAmortizationPlanTransactionFilterUseCase: Provider<RemoveAmortizationPlanTransactionFilterUseCase>,
            setAmortizationPlanTransactionFilterUseCase: Provider<SetAmortizationPlanTransactionFilterUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ) = SelraZoPlanFilterViewModelFactory(
                removeAmortizationPlanTransactionFilterUseCase,
                setAmortizationPlanTransactionFilterUseCase,
                safeFlowUseCaseDelegate
            )
    }
}
