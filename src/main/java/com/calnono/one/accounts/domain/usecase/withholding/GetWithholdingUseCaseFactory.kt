/*
 * Dagger-style factory for GetWithholdingUseCase. create stores two providers, and get resolves
 * both each time and forwards them to newInstance.
 */
package com.calnono.one.accounts.domain.usecase.withholding

import javax.inject.Provider
import account.home.AccountHomeSource
import annotations.MethodMarker
import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class GetWithholdingUseCaseFactory(
    private val accountRepository: Provider<AccountHomeSource>,
    private val dispatcherProvider: Provider<DispatcherProvider>
): Factory<GetWithholdingUseCase> {

    /**
     * Both providers are resolved on every call, so each get returns a new GetWithholdingUseCase
     * instance.
     */
    override fun get() = newInstance(accountRepository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            accountRepository: Provider<AccountHomeSource>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = GetWithholdingUseCaseFactory(accountRepository, dispatcherProvider)

        // Takes already-resolved dependencies and skips the providers; without @JvmStatic, Java
        // callers reach it through Companion.
        @MethodMarker
        fun newInstance(
            accountRepository: AccountHomeSource,
            dispatcherProvider: DispatcherProvider
        ) = GetWithholdingUseCase(accountRepository, dispatcherProvider)
    }
}
