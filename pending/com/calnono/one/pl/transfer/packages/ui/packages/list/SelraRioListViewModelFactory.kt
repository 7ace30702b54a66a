/*
 * Builds SelraRioListViewModel instances for dependency injection by holding a Provider for each
 * of its seven dependencies and resolving them only when a view model is requested. get() pulls
 * one value from every provider and hands them to createViewModel, which calls the view model
 * constructor in the same positional order. newInstance only wraps the providers in a new factory
 * and resolves nothing, so the work is deferred until get() runs.
 */
package com.calnono.one.pl.transfer.packages.ui.packages.list

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.transfer.packages.domain.usecase.DeletePackageUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.GetSelraRioListUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.SendPackageUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.SetPackageUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.SignInfoTorneBexUseCase
import dagger.internal.Factory
import app.transaction.mapping.PackagesMapper
import javax.inject.Provider

/**
 * Each field is a Provider rather than a resolved instance, so nothing is looked up when the
 * factory is built; whether later lookups give shared or new objects depends on how each provider
 * is bound.
 */
class SelraRioListViewModelFactory(
    private val getSelraRioListUseCase: Provider<GetSelraRioListUseCase>,
    private val signInfoTorneBexUseCase: Provider<SignInfoTorneBexUseCase>,
    private val sendPackageUseCase: Provider<SendPackageUseCase>,
    private val setPackageUseCase: Provider<SetPackageUseCase>,
    private val deletePackageUseCase: Provider<DeletePackageUseCase>,
    private val selraRioMapper: Provider<PackagesMapper>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
) : Factory<SelraRioListViewModel> {
    /**
     * Every call resolves all seven providers again and builds a new view model from the values
     * they give at that moment. The argument order must match createViewModel's parameters; the
     * seven types all differ, so a swapped pair fails to compile rather than silently miswiring.
     */
    override fun get(): SelraRioListViewModel =
        createViewModel(
            getSelraRioListUseCase.get(), signInfoTorneBexUseCase.get(), sendPackageUseCase.get(),
            setPackageUseCase.get(), deletePackageUseCase.get(), selraRioMapper.get(),
            safeFlowUseCaseDelegate.get()
        )

    companion object {
        // Stores the given providers unchanged; @JvmStatic exposes it as a static method to Java
        // callers, and no provider is called until get() on the returned factory.
        @Suppress("LongParameterList")
        @JvmStatic
        fun newInstance(
            getSelraRioListUseCase: Provider<GetSelraRioListUseCase>,
            signInfoTorneBexUseCase: Provider<SignInfoTorneBexUseCase>,
            sendPackageUseCase: Provider<SendPackageUseCase>,
            setPackageUseCase: Provider<SetPackageUseCase>,
            deletePackageUseCase: Provider<DeletePackageUseCase>,
            selraRioMapper: Provider<PackagesMapper>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
        ): SelraRioListViewModelFactory =
            SelraRioListViewModelFactory(
                getSelraRioListUseCase,
                signInfoTorneBexUseCase,
                sendPackageUseCase,
                setPackageUseCase,
                deletePackageUseCase,
                selraRioMapper,
                safeFlowUseCaseDelegate
            )

        // Takes already resolved instances and passes them straight to the view model constructor
        // in the same order, so it can also be called directly without going through providers.
        @JvmStatic
        @Suppress("LongParameterList")
        fun createViewModel(
            getSelraRioListUseCase: GetSelraRioListUseCase,
            signInfoTorneBexUseCase: SignInfoTorneBexUseCase,
            sendPackageUseCase: SendPackageUseCase,
            setPackageUseCase: SetPackageUseCase,
            deletePackageUseCase: DeletePackageUseCase,
            selraRioMapper: PackagesMapper,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        ): SelraRioListViewModel =
            SelraRioListViewModel(
                getSelraRioListUseCase,
                signInfoTorneBexUseCase,
                sendPackageUseCase,
                setPackageUseCase,
                deletePackageUseCase,
                selraRioMapper,
                safeFlowUseCaseDelegate
            )
    }
}
