/*
 * Dagger factory that creates a fresh MobileAuthConfirmChallengeUseCase on each get(), pulling the
 * interactor and dispatcher provider from their providers every time.
 */
package com.calnono.one.pl.mobileauth.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import app.usecase.BalanceInteractor
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class MobileAuthConfirmChallengeUseCaseFactory(
    private val repository: Provider<BalanceInteractor>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<MobileAuthConfirmChallengeUseCase> {

    /**
     * Delegates to newInstance, so both ways of building the use case share one constructor path.
     */
    override fun `get`(): MobileAuthConfirmChallengeUseCase = newInstance(
        repository.get(),
        dispatcherProvider.get()
    )

    public companion object {
        // Wraps the two providers without calling them; dependencies are resolved later, in get().
        @JvmStatic
        public fun create(repository: Provider<BalanceInteractor>,
                dispatcherProvider: Provider<DispatcherProvider>):
                MobileAuthConfirmChallengeUseCaseFactory =
                MobileAuthConfirmChallengeUseCaseFactory(repository, dispatcherProvider)

        // Builds the use case from dependencies that are already resolved, bypassing the
        // providers.
        @JvmStatic
        public fun newInstance(repository: BalanceInteractor, dispatcherProvider: DispatcherProvider):
                MobileAuthConfirmChallengeUseCase = MobileAuthConfirmChallengeUseCase(repository,
                dispatcherProvider)
    }
}
