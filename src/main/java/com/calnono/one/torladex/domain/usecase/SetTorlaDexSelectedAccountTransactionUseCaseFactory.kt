/*
 * Supplies SetTorlaDexSelectedAccountTransactionUseCase to Dagger from four Provider wrappers: the
 * selected operative account repository, the selected operative account transaction repository,
 * the offers repository and the dispatcher provider. create only stores the wrappers. Each get()
 * resolves all four and forwards them through newInstance to the constructor, so no dependency is
 * looked up before the first get().
 */
package com.calnono.one.torladex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import account.selected.SelectedOperativeAccountRepository
import selectedtransaction.SelectedOperativeAccountTransactionRepository
import app.di.bindings.OffersRepository

class SetTorlaDexSelectedAccountTransactionUseCaseFactory(
    private val selectedOperativeAccountRepository: javax.inject.Provider<SelectedOperativeAccountRepository>,
    private val selectedOperativeAccountTransactionRepository: javax.inject.Provider<SelectedOperativeAccountTransactionRepository>,
    private val torlaDexRepository: javax.inject.Provider<OffersRepository>,
    private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>
) : dagger.internal.Factory<SetTorlaDexSelectedAccountTransactionUseCase> {
    /**
     * Kotlin evaluates these get() calls in the order written, the account repository first and
     * the dispatcher provider last; each call returns a separate use case object.
     */
    override fun get() = newInstance(
        selectedOperativeAccountRepository.get(),
        selectedOperativeAccountTransactionRepository.get(),
        torlaDexRepository.get(),
        dispatcherProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            selectedOperativeAccountRepository: javax.inject.Provider<SelectedOperativeAccountRepository>,
            selectedOperativeAccountTransactionRepository: javax.inject.Provider<SelectedOperativeAccountTransactionRepository>,
            torlaDexRepository: javax.inject.Provider<OffersRepository>,
            dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
        ): SetTorlaDexSelectedAccountTransactionUseCaseFactory {
            return SetTorlaDexSelectedAccountTransactionUseCaseFactory(
                selectedOperativeAccountRepository,
                selectedOperativeAccountTransactionRepository,
                torlaDexRepository,
                dispatcherProvider
            )
        }

        // Can be called directly with resolved instances, which skips the wrappers entirely.
        @JvmStatic
        fun newInstance(
            selectedOperativeAccountRepository: SelectedOperativeAccountRepository,
            selectedOperativeAccountTransactionRepository: SelectedOperativeAccountTransactionRepository,
            torlaDexRepository: OffersRepository,
            dispatcherProvider: DispatcherProvider,
        ): SetTorlaDexSelectedAccountTransactionUseCase {
            // The parameter order must follow the use case constructor; the four types are
            // distinct, so a reordering would be a compile error.
            return SetTorlaDexSelectedAccountTransactionUseCase(
                selectedOperativeAccountRepository,
                selectedOperativeAccountTransactionRepository,
                torlaDexRepository,
                dispatcherProvider
            )
        }
    }
}
