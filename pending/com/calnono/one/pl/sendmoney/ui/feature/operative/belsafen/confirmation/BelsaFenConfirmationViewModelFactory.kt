/*
 * Builds BelsaFenConfirmationViewModel from five javax.inject providers, in the style of a Dagger
 * Factory. create stores the providers. Each get() asks every provider for a value and passes the
 * values on to newViewModel. newViewModel is the only place that calls the view model's
 * constructor, so code that already has the dependencies can call it directly and skip the
 * providers.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.confirmation

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.sendmoney.domain.usecase.belsafen.AuthorizeCharityUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.belsafen.ConfirmBelsaFenUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.belsafen.FetchUsernameUseCase
import dagger.internal.Factory
import meldemex.BelsaFenRequestMapper

/**
 * The providers are stored rather than resolved here, so nothing is fetched until get() is called.
 */
internal class BelsaFenConfirmationViewModelFactory(
    private val confirmBelsaFenUseCaseProvider: javax.inject.Provider<ConfirmBelsaFenUseCase>,
    private val fetchUsernameUseCaseProvider: javax.inject.Provider<FetchUsernameUseCase>,
    private val belsaFenRequestUiMapperProvider: javax.inject.Provider<BelsaFenRequestMapper>,
    private val authoriseCharityUseCaseProvider: javax.inject.Provider<AuthorizeCharityUseCase>,
    private val safeFlowUseCaseDelegateProvider: javax.inject.Provider<SafeFlowUseCaseDelegate>
) : Factory<BelsaFenConfirmationViewModel> {

    /**
     * Every call fetches from all five providers again and builds a new view model. Whether the
     * dependencies are shared between view models depends on what each provider returns.
     */
    override fun get(): BelsaFenConfirmationViewModel {
        return newViewModel(
            confirmBelsaFenUseCase = confirmBelsaFenUseCaseProvider.get(),
            fetchUsernameUseCase = fetchUsernameUseCaseProvider.get(),
            belsaFenRequestUiMapper = belsaFenRequestUiMapperProvider.get(),
            authoriseCharityUseCase = authoriseCharityUseCaseProvider.get(),
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegateProvider.get()
        )
    }

    companion object {
        /**
         * Only wraps the five providers and does no other work. A provider that fails is noticed
         * only later, inside get().
         */
        @JvmStatic
        fun create(
            confirmBelsaFenUseCaseProvider: javax.inject.Provider<ConfirmBelsaFenUseCase>,
            fetchUsernameUseCaseProvider: javax.inject.Provider<FetchUsernameUseCase>,
            belsaFenRequestUiMapperProvider: javax.inject.Provider<BelsaFenRequestMapper>,
            authoriseCharityUseCaseProvider: javax.inject.Provider<AuthorizeCharityUseCase>,
            safeFlowUseCaseDelegateProvider: javax.inject.Provider<SafeFlowUseCaseDelegate>
        ): BelsaFenConfirmationViewModelFactory {
            return BelsaFenConfirmationViewModelFactory(
                confirmBelsaFenUseCaseProvider,
                fetchUsernameUseCaseProvider,
                belsaFenRequestUiMapperProvider,
                authoriseCharityUseCaseProvider,
                safeFlowUseCaseDelegateProvider
            )
        }

        /**
         * Takes ready dependencies instead of providers.
         */
        @JvmStatic
        fun newViewModel(
            confirmBelsaFenUseCase: ConfirmBelsaFenUseCase,
            fetchUsernameUseCase: FetchUsernameUseCase,
            belsaFenRequestUiMapper: BelsaFenRequestMapper,
            authoriseCharityUseCase: AuthorizeCharityUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): BelsaFenConfirmationViewModel {
            // The arguments are positional, so their order must match the order of the view
            // model's constructor parameters. Two that share a type would not be caught if
            // swapped.
            return BelsaFenConfirmationViewModel(
                confirmBelsaFenUseCase,
                fetchUsernameUseCase,
                belsaFenRequestUiMapper,
                authoriseCharityUseCase,
                safeFlowUseCaseDelegate
            )
        }
    }
}
