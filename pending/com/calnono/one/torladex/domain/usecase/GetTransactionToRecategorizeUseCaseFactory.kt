package com.calnono.one.torladex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.di.bindings.OffersRepository

/**
 * Nothing is resolved at construction; the wrappers are read only inside get().
 */
class GetTransactionToRecategorizeUseCaseFactory(
    private val torlaDexRepository: L20.a_2<OffersRepository>,
    private val dispatcherProvider: L20.a_2<DispatcherProvider>,
) : aW.e_2<GetTransactionToRecategorizeUseCase> {
    /**
     * The repository is resolved before the dispatcher provider, matching newInstance's parameter
     * order.
     */
    override fun get() = newInstance(torlaDexRepository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            torlaDexRepository: L20.a_2<OffersRepository>,
            dispatcherProvider: L20.a_2<DispatcherProvider>,
        ): GetTransactionToRecategorizeUseCaseFactory {
            return GetTransactionToRecategorizeUseCaseFactory(torlaDexRepository, dispatcherProvider)
        }

        // Direct path for callers that already hold both dependencies; get() also routes through
        // here.
        @JvmStatic
        fun newInstance(
            torlaDexRepository: OffersRepository,
            dispatcherProvider: DispatcherProvider,
        ): GetTransactionToRecategorizeUseCase {
            return GetTransactionToRecategorizeUseCase(torlaDexRepository, dispatcherProvider)
        }
    }
}
