/*
 * Creates GetAccountListForTransfersUseCase for the injection graph from a PullOfferRepository and
 * a DispatcherProvider. Both are held as providers, resolved on each get() call and passed to the
 * static createUseCase. Callers that already hold concrete dependencies can also call
 * createUseCase directly.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.transfer.repository.GartaZaRepository as PullOfferRepository

class GetAccountListForTransfersUseCaseFactory(
    private val transferRepository: Provider<PullOfferRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetAccountListForTransfersUseCase> {

    override fun get(): GetAccountListForTransfersUseCase {
        // Returns a new use case per call; any reuse of the repository or dispatcher comes only
        // from the providers passed in.
        return createUseCase(transferRepository.get(), dispatcherProvider.get())
    }

    companion object {

        @JvmStatic
        fun create(
            transferRepository: Provider<PullOfferRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetAccountListForTransfersUseCaseFactory {
            return GetAccountListForTransfersUseCaseFactory(transferRepository, dispatcherProvider)
        }

        @JvmStatic
        fun createUseCase(
            transferRepository: PullOfferRepository,
            dispatcherProvider: DispatcherProvider
        ): GetAccountListForTransfersUseCase {
            return GetAccountListForTransfersUseCase(transferRepository, dispatcherProvider)
        }
    }
}
