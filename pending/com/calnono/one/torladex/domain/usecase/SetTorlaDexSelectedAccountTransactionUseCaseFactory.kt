package com.calnono.one.torladex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import operative.SelectedOperativeAccountRepository
import operative.SelectedOperativeAccountTransactionRepository
import app.di.bindings.OffersRepository

/**
 * Needs both selected-operative account repositories plus the offers repository; all four wrappers
 * stay unresolved until get().
 */
class SetTorlaDexSelectedAccountTransactionUseCaseFactory(
    private val selectedOperativeAccountRepository: L20.a_2<SelectedOperativeAccountRepository>,
    private val selectedOperativeAccountTransactionRepository: L20.a_2<SelectedOperativeAccountTransactionRepository>,
    private val torlaDexRepository: L20.a_2<OffersRepository>,
    private val dispatcherProvider: L20.a_2<DispatcherProvider>
) : aW.e_2<SetTorlaDexSelectedAccountTransactionUseCase> {
    /**
     * The order is account, account transaction, offers repository, dispatcher; newInstance and
     * the constructor expect exactly this sequence.
     */
    override fun get() = newInstance(
        selectedOperativeAccountRepository.get(),
        selectedOperativeAccountTransactionRepository.get(),
        torlaDexRepository.get(),
        dispatcherProvider.get()
    )

    companion object {
        // create mirrors the constructor, so adding a dependency means changing the class, create,
        // get and newInstance together.
        @JvmStatic
        fun create(
            selectedOperativeAccountRepository: L20.a_2<SelectedOperativeAccountRepository>,
            selectedOperativeAccountTransactionRepository: L20.a_2<SelectedOperativeAccountTransactionRepository>,
            torlaDexRepository: L20.a_2<OffersRepository>,
            dispatcherProvider: L20.a_2<DispatcherProvider>,
        ): SetTorlaDexSelectedAccountTransactionUseCaseFactory {
            return SetTorlaDexSelectedAccountTransactionUseCaseFactory(
                selectedOperativeAccountRepository,
                selectedOperativeAccountTransactionRepository,
                torlaDexRepository,
                dispatcherProvider
            )
        }

        // Builds a fresh use case from already resolved objects each time it is called.
        @JvmStatic
        fun newInstance(
            selectedOperativeAccountRepository: SelectedOperativeAccountRepository,
            selectedOperativeAccountTransactionRepository: SelectedOperativeAccountTransactionRepository,
            torlaDexRepository: OffersRepository,
            dispatcherProvider: DispatcherProvider,
        ): SetTorlaDexSelectedAccountTransactionUseCase {
            return SetTorlaDexSelectedAccountTransactionUseCase(
                selectedOperativeAccountRepository,
                selectedOperativeAccountTransactionRepository,
                torlaDexRepository,
                dispatcherProvider
            )
        }
    }
}
