/*
 * Builds BlikCancellationViewModel from three providers and implements Dagger's Factory. get()
 * pulls a value from each provider on every call and passes them to newInstance. Whether
 * dependencies are shared between view models therefore depends on how each provider is scoped.
 */
package com.calnono.one.pl.blik.ui.features.operative.blik.transaction.cancellation

import com.calnono.one.pl.blik.domain.usecase.GetUserContextUseCase
import com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2.FetchAndMatchOnlyOcAliasActiveUseCase
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider

/**
 * The providers are kept unresolved until get() is called.
 */
class BlikCancellationViewModelFactory(
    private val fetchAndMatchOnlyOcAliasActiveUseCase: InstanceProvider<FetchAndMatchOnlyOcAliasActiveUseCase>,
    private val getUserContextUseCase: InstanceProvider<GetUserContextUseCase>,
    private val safeFlowUseCaseDelegate: InstanceProvider<PolandSafeFlowUseCaseDelegate>
) : InstanceFactory<BlikCancellationViewModel> {

    /**
     * Each call constructs a new view model, resolving the providers in their declared order.
     */
    override fun get(): BlikCancellationViewModel =
        newInstance(
            fetchAndMatchOnlyOcAliasActiveUseCase.get(),
            getUserContextUseCase.get(),
            safeFlowUseCaseDelegate.get()
        )

    companion object {

        // create only stores the providers; nothing is resolved until get() is called.
        @JvmStatic
        fun create(
            fetchAndMatchOnlyOcAliasActiveUseCase: InstanceProvider<FetchAndMatchOnlyOcAliasActiveUseCase>,
            getUserContextUseCase: InstanceProvider<GetUserContextUseCase>,
            safeFlowUseCaseDelegate: InstanceProvider<PolandSafeFlowUseCaseDelegate>
        ): BlikCancellationViewModelFactory =
            BlikCancellationViewModelFactory(
                fetchAndMatchOnlyOcAliasActiveUseCase,
                getUserContextUseCase,
                safeFlowUseCaseDelegate
            )

        // For callers that already hold the dependencies; it calls the constructor with the
        // arguments in the same order.
        @JvmStatic
        fun newInstance(
            fetchAndMatchOnlyOcAliasActiveUseCase: FetchAndMatchOnlyOcAliasActiveUseCase,
            getUserContextUseCase: GetUserContextUseCase,
            safeFlowUseCaseDelegate: PolandSafeFlowUseCaseDelegate
        ): BlikCancellationViewModel =
            BlikCancellationViewModel(
                fetchAndMatchOnlyOcAliasActiveUseCase,
                getUserContextUseCase,
                safeFlowUseCaseDelegate
            )
    }
}
