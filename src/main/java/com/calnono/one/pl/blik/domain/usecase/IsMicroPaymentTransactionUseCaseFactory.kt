package com.calnono.one.pl.blik.domain.usecase

import dagger.internal.Factory as e_2
import javax.inject.Provider as a_2
import app.blik.BlikApiService
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

/**
 * Dagger factory that builds a new IsMicroPaymentTransactionUseCase on every get. It resolves the
 * BlikApiService and DispatcherProvider providers at call time and forwards them to createUseCase
 * in constructor order.
 */
class IsMicroPaymentTransactionUseCaseFactory(
    private val blikRepository: a_2<BlikApiService>,
    private val dispatcherProvider: a_2<DispatcherProvider>
) : e_2<IsMicroPaymentTransactionUseCase> {
    /**
     * Because the providers are resolved on each call, a stateful BlikApiService is shared between
     * use cases only if its provider's scope shares it.
     */
    override fun get(): IsMicroPaymentTransactionUseCase {
        return createUseCase(blikRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            blikRepository: a_2<BlikApiService>,
            dispatcherProvider: a_2<DispatcherProvider>
        ) = IsMicroPaymentTransactionUseCaseFactory(blikRepository, dispatcherProvider)

        @JvmStatic
        fun createUseCase(
            blikRepository: BlikApiService,
            dispatcherProvider: DispatcherProvider
        ) = IsMicroPaymentTransactionUseCase(blikRepository, dispatcherProvider)
    }
}
