/*
 * Supplies SetCardTransactionsReadUseCase from a card repository, an error mapper and a dispatcher
 * provider. get() resolves the three on every call and hands them to newInstance, so each call
 * returns a new use case. The static create builds the factory from the same providers.
 */
package com.calnono.one.cards.domain.usecase.home

import javax.inject.Provider
import dagger.internal.Factory
import cards.operative2.IxraRioRepository
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

/**
 * Only keeps the providers; nothing is resolved until get() is called.
 */
class SetCardTransactionsReadUseCaseFactory(
    private val cardsRepository: Provider<IxraRioRepository>,
    private val globalErrorMapper: Provider<GlobalErrorMapper>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<SetCardTransactionsReadUseCase> {
	/**
	 * Keeps the same argument order as the constructor, create and newInstance.
	 */
	override fun get(): SetCardTransactionsReadUseCase = newInstance(
     	cardsRepository.get(),
     	globalErrorMapper.get(),
      	dispatcherProvider.get()
	)
    
    companion object {
        @JvmStatic
        fun create(
            cardsRepository: Provider<IxraRioRepository>,
            globalErrorMapper: Provider<GlobalErrorMapper>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): SetCardTransactionsReadUseCaseFactory = SetCardTransactionsReadUseCaseFactory(
            cardsRepository,
            globalErrorMapper,
            dispatcherProvider
        )

        @JvmStatic
        fun newInstance(
            cardsRepository: IxraRioRepository,
            globalErrorMapper: GlobalErrorMapper,
            dispatcherProvider: DispatcherProvider
        ): SetCardTransactionsReadUseCase = SetCardTransactionsReadUseCase(
            cardsRepository,
            globalErrorMapper,
            dispatcherProvider
        )
    }
}
