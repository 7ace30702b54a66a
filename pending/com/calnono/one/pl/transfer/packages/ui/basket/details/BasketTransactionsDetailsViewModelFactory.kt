/*
 * Builds BasketTransactionsDetailsViewModel instances for Dagger from four providers. create wraps
 * the providers without resolving them, get resolves each one and passes the results to
 * newInstance, and newInstance calls the view model constructor. Because get asks every provider
 * again on each call, each call yields a new view model built from whatever the providers return
 * at that moment.
 */
package com.calnono.one.pl.transfer.packages.ui.basket.details

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.transfer.packages.domain.usecase.GetBasketTransactionDetailsUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.GetTransactionFeeUseCase
import dagger.internal.Factory
import app.transaction.mapping.TransactionMapper
import javax.inject.Provider

class BasketTransactionsDetailsViewModelFactory(
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val getTransactionFeeUseCase: Provider<GetTransactionFeeUseCase>,
    private val getBasketTransactionDetailsUseCase: Provider<GetBasketTransactionDetailsUseCase>,
    private val basketTransactionsDetailsMapper: Provider<TransactionMapper>
) : Factory<BasketTransactionsDetailsViewModel> {

    /**
     * Providers are resolved in the order the arguments are written. Named arguments keep each
     * value bound to the right parameter even if the constructor's parameter order changes.
     */
    override fun get(): BasketTransactionsDetailsViewModel = newInstance(
        safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get(),
        getTransactionFeeUseCase = getTransactionFeeUseCase.get(),
        getBasketTransactionDetailsUseCase = getBasketTransactionDetailsUseCase.get(),
        basketTransactionsDetailsMapper = basketTransactionsDetailsMapper.get()
    )

    companion object {
        // Arguments are forwarded by position, so their order here must match the primary
        // constructor's.
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            getTransactionFeeUseCase: Provider<GetTransactionFeeUseCase>,
            getBasketTransactionDetailsUseCase: Provider<GetBasketTransactionDetailsUseCase>,
            basketTransactionsDetailsMapper: Provider<TransactionMapper>
        ): BasketTransactionsDetailsViewModelFactory = BasketTransactionsDetailsViewModelFactory(
            safeFlowUseCaseDelegate,
            getTransactionFeeUseCase,
            getBasketTransactionDetailsUseCase,
            basketTransactionsDetailsMapper
        )

        // Builds a view model from dependencies that are already at hand, without resolving
        // providers and without caching anything.
        @JvmStatic
        fun newInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getTransactionFeeUseCase: GetTransactionFeeUseCase,
            getBasketTransactionDetailsUseCase: GetBasketTransactionDetailsUseCase,
            basketTransactionsDetailsMapper: TransactionMapper
        ) = BasketTransactionsDetailsViewModel(
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
            getTransactionFeeUseCase = getTransactionFeeUseCase,
            getBasketTransactionDetailsUseCase = getBasketTransactionDetailsUseCase,
            basketTransactionsDetailsMapper = basketTransactionsDetailsMapper
        )
    }
}
