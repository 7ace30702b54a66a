/*
 * Dagger factory that builds a new GetUserIdUseCase on every get() and asks both providers for
 * their dependencies each time. create wraps providers into a factory, and newInstance builds a
 * use case directly from ready dependencies.
 */
package com.calnono.one.pl.mobileauth.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import app.session4.UserSession
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class GetUserIdUseCaseFactory(
    private val repository: Provider<UserSession>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetUserIdUseCase> {

    /**
     * Nothing is cached, so two calls return two distinct use cases, built from whatever the
     * providers return at that moment.
     */
    override fun `get`(): GetUserIdUseCase = newInstance(
        repository.get(),
        dispatcherProvider.get()
    )

    public companion object {
        @JvmStatic
        public fun create(repository: Provider<UserSession>,
                dispatcherProvider: Provider<DispatcherProvider>): GetUserIdUseCaseFactory =
                GetUserIdUseCaseFactory(repository, dispatcherProvider)

        @JvmStatic
        public fun newInstance(repository: UserSession, dispatcherProvider: DispatcherProvider):
                GetUserIdUseCase = GetUserIdUseCase(repository, dispatcherProvider)
    }
}
