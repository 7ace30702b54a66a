/*
 * Builds PelbeDexRecipientSelectionViewModel for the dependency graph. The factory keeps one
 * Provider for each of the four constructor dependencies. get() takes a value from each provider
 * and passes them to newInstance, which calls the constructor in the same order. create offers a
 * static way to build the factory from those providers.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.selection.recipient

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import app.zus.ZusAccountMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.sendmoney.domain.usecase.FetchSmeFormDataUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.GetSmePayeesUseCase

class PelbeDexRecipientSelectionViewModelFactory(
    private val recipientAccountsMapper: Provider<ZusAccountMapper>,
    private val getSmePayeesUseCase: Provider<GetSmePayeesUseCase>,
    private val fetchSmeFormDataUseCase: Provider<FetchSmeFormDataUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<PelbeDexRecipientSelectionViewModel> {

    /**
     * Each call asks every provider again and returns a new view model. Whether the dependencies
     * are shared between view models depends on how the providers are scoped.
     */
    override fun get(): PelbeDexRecipientSelectionViewModel = newInstance(
        recipientAccountsMapper.get(),
        getSmePayeesUseCase.get(),
        fetchSmeFormDataUseCase.get(),
        safeFlowUseCaseDelegate.get(),
    )

    companion object {
        // Only wraps the providers; nothing is resolved until get() is called.
        @MethodMarker
        @JvmStatic
        fun create(
            recipientAccountsMapper: Provider<ZusAccountMapper>,
            getSmePayeesUseCase: Provider<GetSmePayeesUseCase>,
            fetchSmeFormDataUseCase: Provider<FetchSmeFormDataUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ): PelbeDexRecipientSelectionViewModelFactory = PelbeDexRecipientSelectionViewModelFactory(
            recipientAccountsMapper,
            getSmePayeesUseCase,
            fetchSmeFormDataUseCase,
            safeFlowUseCaseDelegate,
        )

        // The argument order must match the view model's constructor, because the values are
        // passed by position.
        @MethodMarker
        @JvmStatic
        fun newInstance(
            recipientAccountsMapper: ZusAccountMapper,
            getSmePayeesUseCase: GetSmePayeesUseCase,
            fetchSmeFormDataUseCase: FetchSmeFormDataUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): PelbeDexRecipientSelectionViewModel = PelbeDexRecipientSelectionViewModel(
            recipientAccountsMapper,
            getSmePayeesUseCase,
            fetchSmeFormDataUseCase,
            safeFlowUseCaseDelegate,
        )
    }
}
